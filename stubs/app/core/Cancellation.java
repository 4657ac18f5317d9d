// Stand-in for a renamed class of Guava: AbstractFuture.Cancellation.
package app.core;

/** The value a future holds once it was cancelled. */
public final class Cancellation {
    public final boolean wasInterrupted;
    public final Throwable cause;

    public Cancellation(boolean wasInterrupted, Throwable cause) {
        this.wasInterrupted = wasInterrupted;
        this.cause = cause;
    }
}
