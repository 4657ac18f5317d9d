// Stand-in for a renamed class of kotlinx.coroutines: Delay.
package app.core;

/** Resumes a task after a delay. */
public interface DelayedScheduler {
    void scheduleResumeAfterDelay(long timeMillis, ResumeTask task);
}
