// Stand-in for a renamed class of Guava as bundled in the ads SDK: SettableFuture.
package app.core;

/** A future completed by calling set or setException. */
public final class SettableTask extends AbstractFuture {
    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }
}
