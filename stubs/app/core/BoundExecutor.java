// Stand-in for a renamed class of CameraX (camera-core): an executor bound to one thread's handler (here the main thread).
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Posts each task to its handler; a refused post (the looper is gone) is reported as a rejection.
 */
public final class BoundExecutor implements Executor {
    public static final BoundExecutor MAIN = new BoundExecutor(new Handler(Looper.getMainLooper()));

    public final Handler handler;

    public BoundExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        if (!this.handler.post(runnable)) {
            throw new RejectedExecutionException(this.handler + " is shutting down");
        }
    }
}
