// Stand-in for a renamed class of CameraX (camera-core): the task that runs a callable for a future unless it was cancelled.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs callback on the executor and completes the future with no value; a failure completes it
 * with the exception. Nothing runs if the future was cancelled first.
 */
public final class SurfaceRunnable implements Runnable {
    public final AtomicBoolean cancelled;
    public final FutureCompleter completer;
    public final Callback2 callback;

    public SurfaceRunnable(AtomicBoolean cancelled, FutureCompleter completer, Callback2 callback) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.cancelled.get()) {
            return;
        }
        try {
            this.callback.run();
            this.completer.set(null);
        } catch (Exception e) {
            this.completer.setException(e);
        }
    }
}
