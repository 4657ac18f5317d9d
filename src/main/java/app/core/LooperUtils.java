package app.core;

import android.os.Looper;

/** Looper-thread helpers of the app's services. */
public final class LooperUtils {

    private LooperUtils() {
    }

    /** An executor that runs tasks on the looper's thread. */
    public static TaskExecutor executorFor(Looper looper) {
        return ExecutorFactory.forLooper(looper);
    }

    /** Waits for the thread to end; an interrupt does not cut the wait short but is kept for later. */
    public static void joinQuietly(Thread thread) {
        ExecutorFactory.join(thread);
    }
}
