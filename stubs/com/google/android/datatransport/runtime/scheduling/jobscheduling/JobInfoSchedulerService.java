// Stand-in for the Google data transport class com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * The job that uploads queued telemetry events. This build has no transport backend to upload
 * to, so each job ends at once without work.
 */
public class JobInfoSchedulerService extends JobService {
    /** Number of upload jobs run by this process. */
    public static int p;

    @Override
    public boolean onStartJob(JobParameters params) {
        p++;
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
