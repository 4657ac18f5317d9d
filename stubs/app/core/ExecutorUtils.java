// Stand-in for a renamed class of CameraX (camera-core): CameraXExecutors.mainThreadExecutor.
package app.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executor of the main thread. */
public final class ExecutorUtils {

    private static volatile Executor mainThread;

    private ExecutorUtils() {
    }

    /** Posts each task to the main looper. */
    public static Executor mainThread() {
        Executor executor = mainThread;
        if (executor == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            executor = handler::post;
            mainThread = executor;
        }
        return executor;
    }
}
