// Stand-in for a renamed class of CameraX (camera-core): impl.utils.executor.HandlerScheduledFuture, a callable posted on a handler whose result completes a future.
package app.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs callable when the handler gets to it and completes the pending completer with the result.
 * pending is taken (set to null) by whichever comes first, the run or a cancel.
 */
public class DelayedCallback implements Runnable {
    public final AtomicReference<CallbackToFutureAdapter.Completer<Object>> pending = new AtomicReference<>();
    public final Callable<Object> callable;

    public DelayedCallback(Callable<Object> callable) {
        this.callable = callable;
    }

    @Override
    public void run() {
        CallbackToFutureAdapter.Completer<Object> completer = pending.getAndSet(null);
        if (completer == null) {
            return;
        }
        try {
            completer.set(callable.call());
        } catch (Exception e) {
            completer.setException(e);
        }
    }
}
