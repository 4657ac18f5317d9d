// Stand-in for a renamed class of AndroidX concurrent-futures: CallbackToFutureAdapter.Completer (completes the future handed out for a callback).
package app.core;

/**
 * Completes its future once. After completion (or cancellation of the future) tag and future are
 * cleared.
 */
public final class ListenerState {
    public Object tag;
    public WeakFuture future;
    /** Completed when the future is cancelled. */
    public Reference2 cancellationFuture = new Reference2(null);
    public Object cancellation;
    public boolean attempted;

    public boolean set(Object value) {
        attempted = true;
        WeakFuture f = future;
        boolean done = f != null && f.delegate.set(value);
        if (done) {
            clear();
        }
        return done;
    }

    public boolean setException(Throwable throwable) {
        attempted = true;
        WeakFuture f = future;
        boolean done = f != null && f.delegate.setException(throwable);
        if (done) {
            clear();
        }
        return done;
    }

    public boolean setCancelled() {
        attempted = true;
        WeakFuture f = future;
        boolean done = f != null && f.delegate.cancel(true);
        if (done) {
            clear();
        }
        return done;
    }

    private void clear() {
        tag = null;
        future = null;
        cancellationFuture = null;
    }
}
