// Stand-in for a renamed class of Guava as bundled in the ads SDK: ImmediateFuture, a future that is already done.
package app.core;

/** Done from the start with its value. */
public final class CompletedFuture extends AbstractFuture {
    public CompletedFuture(Object value) {
        set(value);
    }
}
