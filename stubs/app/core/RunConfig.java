// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): Configuration (the settings WorkManager was started with), with the two values the schedulers read.
package app.core;

/**
 * schedulerLimit: how many work specs a limited-slot scheduler receives at once (at least 20).
 */
public final class RunConfig {
    public static final int MIN_SCHEDULER_LIMIT = 20;

    public final Logger3 logger;
    public final int schedulerLimit;

    public RunConfig(Logger3 logger, int schedulerLimit) {
        if (schedulerLimit < MIN_SCHEDULER_LIMIT) {
            throw new IllegalArgumentException("WorkManager needs to be able to schedule at least 20 jobs in JobScheduler.");
        }
        this.logger = logger;
        this.schedulerLimit = schedulerLimit;
    }
}
