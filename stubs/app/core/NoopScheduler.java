// Stand-in for a renamed object of kotlinx.coroutines: DefaultDelay, the delay used by dispatchers that cannot delay themselves.
package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Resumes delayed tasks from one shared daemon thread. */
public final class NoopScheduler implements DelayedScheduler {

    public static final NoopScheduler INSTANCE = new NoopScheduler();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "kotlinx.coroutines.DefaultExecutor");
        thread.setDaemon(true);
        return thread;
    });

    private NoopScheduler() {
    }

    /** Resumes the task with Unit once the delay has passed (at once for a delay of 0 or less). */
    @Override
    public void scheduleResumeAfterDelay(long timeMillis, ResumeTask task) {
        if (timeMillis <= 0) {
            task.resumeWith(kotlin.Unit.INSTANCE);
            return;
        }
        executor.schedule(() -> task.resumeWith(kotlin.Unit.INSTANCE), timeMillis, TimeUnit.MILLISECONDS);
    }
}
