// Stand-in for a renamed holder of kotlinx-coroutines (DefaultExecutor): the shared event loop that runs delayed
// tasks of loops that are not running themselves.
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class DefaultLoop {

    /** Runs delayed tasks on one daemon thread. */
    public static final class Loop {
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
            thread.setDaemon(true);
            return thread;
        });

        /** Runs the task after delayNanos nanoseconds. */
        public void schedule(long delayNanos, DelayedTask task) {
            this.executor.schedule(task, Math.max(0L, delayNanos), TimeUnit.NANOSECONDS);
        }
    }

    public static final Loop CameraQueries = new Loop();

    private DefaultLoop() {
    }
}
