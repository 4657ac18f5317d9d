/*
 * Runnable base that runs the subclass's doWork and hands any Exception it throws to an optional
 * callback; without a callback the exception is dropped, and throwables that are not Exceptions
 * still propagate from run.
 */
package app.core;

public abstract class CallbackRunnable
implements Runnable {
    public final ResultCallback2 callback;

    public CallbackRunnable() {
        this.callback = null;
    }

    public CallbackRunnable(ResultCallback2 resultCallback2) {
        this.callback = resultCallback2;
    }

    public abstract void doWork();

    @Override
    public final void run() {
        try {
            this.doWork();
        }
        catch (Exception exception) {
            ResultCallback2 resultCallback2 = this.callback;
            if (resultCallback2 != null) {
                resultCallback2.reportFailure(exception);
            }
        }
    }
}
