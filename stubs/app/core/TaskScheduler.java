// Stand-in for a renamed interface of AndroidX WorkManager (work-runtime): RunnableScheduler (runs a task after a delay).
package app.core;

public interface TaskScheduler {
    void scheduleWithDelay(long delayInMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
