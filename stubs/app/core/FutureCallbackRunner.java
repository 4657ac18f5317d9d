// Stand-in for a renamed class of the bundled Guava: Futures.CallbackListener (runs when a future is done and hands its outcome to a callback).
package app.core;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Added as a listener of {@code future}; when run, reads the finished future and passes its value or
 * failure to {@code callback}. The callback is one of the merged callback types of this app
 * ({@link CallbackListener}, {@link ResourceReleaser} with {@link FailureHandler}, or a plain Runnable).
 */
public class FutureCallbackRunner implements Runnable {
    public final Future future;
    public final int kind;
    public final Object callback;

    public FutureCallbackRunner(Future future, int kind, Object callback) {
        this.future = future;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            boolean interrupted = false;
            while (true) {
                try {
                    value = this.future.get();
                    break;
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        } catch (ExecutionException e) {
            fail(e.getCause() != null ? e.getCause() : e);
            return;
        } catch (RuntimeException | Error e) {
            fail(e);
            return;
        }
        succeed(value);
    }

    private void succeed(Object value) {
        Object cb = this.callback;
        if (cb instanceof CallbackListener) {
            ((CallbackListener) cb).onSuccess(value);
        } else if (cb instanceof ResourceReleaser) {
            ((ResourceReleaser) cb).releaseResources(value);
        } else if (cb instanceof Runnable) {
            ((Runnable) cb).run();
        }
    }

    private void fail(Throwable error) {
        Object cb = this.callback;
        if (cb instanceof CallbackListener) {
            ((CallbackListener) cb).onFailure(error);
        } else if (cb instanceof FailureHandler) {
            ((FailureHandler) cb).onSurfaceFailure(error);
        } else if (cb instanceof Runnable) {
            ((Runnable) cb).run();
        }
    }
}
