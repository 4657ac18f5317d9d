// Stand-in for a renamed class of AndroidX concurrent-futures: CallbackToFutureAdapter.Completer, as kept by the camera focus and range request code.
package app.core;

/**
 * Completes its future once; later calls return false.
 */
public class ResultCompleter {
    public ResultFuture future;
    public Object tag;

    public ResultCompleter() {
    }

    public ResultCompleter(ResultFuture future) {
        this.future = future;
    }

    public boolean set(Object value) {
        ResultFuture f = future;
        boolean done = f != null && f.delegate.set(value);
        if (done) {
            future = null;
            tag = null;
        }
        return done;
    }

    /** Same as set. */
    public boolean complete(Object value) {
        return set(value);
    }

    public boolean setException(Throwable throwable) {
        ResultFuture f = future;
        boolean done = f != null && f.delegate.setException(throwable);
        if (done) {
            future = null;
            tag = null;
        }
        return done;
    }

    public boolean setCancelled() {
        ResultFuture f = future;
        boolean done = f != null && f.delegate.cancel(true);
        if (done) {
            future = null;
            tag = null;
        }
        return done;
    }
}
