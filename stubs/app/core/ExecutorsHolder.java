// Stand-in for a renamed holder of Google library executors: a direct executor and a shared scheduler.
package app.core;

import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsHolder {
    /** Runs each task at once on the calling thread. */
    public static final TaskExecutor DIRECT_EXECUTOR = new TaskExecutor(Looper.getMainLooper(), true) {
        @Override
        public void execute(Runnable runnable) {
            runnable.run();
        }
    };
    /** One daemon thread for timeouts. */
    public static final ScheduledExecutorService SCHEDULER = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ExecutorsHolder-scheduler");
        thread.setDaemon(true);
        return thread;
    });

    private ExecutorsHolder() {
    }
}
