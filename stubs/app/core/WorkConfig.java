// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): Configuration.
package app.core;

/**
 * WorkManager settings handed to the schedulers: the job id range and the scheduler limit.
 */
public class WorkConfig {
    public int minJobSchedulerId = 0;
    public int maxJobSchedulerId = Integer.MAX_VALUE;
    public int maxSchedulerLimit = 20;
}
