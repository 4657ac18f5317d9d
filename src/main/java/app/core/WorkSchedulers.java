package app.core;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        Logger3.createTag("Schedulers");
    }

    /**
     * Every spec in one call gets the same timestamp. An empty list marks nothing.
     */
    public static void updateLastScheduled(MotionSensorSettings motionSensorDao, Logger3 logger, ArrayList<WorkSpecRecord> workSpecs) {
        if (workSpecs.size() > 0) {
            logger.getClass();
            long scheduledAt = System.currentTimeMillis();
            Iterator<WorkSpecRecord> it = workSpecs.iterator();
            while (it.hasNext()) {
                motionSensorDao.markScheduled(scheduledAt, it.next().id);
            }
        }
    }

    /** Hands the eligible work to the schedulers under the given WorkManager configuration. */
    public static void schedule(WorkConfig configuration, WorkDatabase db, List schedulers) {
        RunConfig runConfig = new RunConfig(Logger3.get(), Math.max(RunConfig.MIN_SCHEDULER_LIMIT, configuration.maxSchedulerLimit));
        notifyScheduler(runConfig, db, (List<Scheduler>) schedulers);
    }

    public static void notifyScheduler(RunConfig configuration, WorkDatabase db, List<Scheduler> schedulers) {
        // With a null or empty list, nothing is queried or marked.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        ArrayList<WorkSpecRecord> eligibleWorkSpecs;
        ArrayList<WorkSpecRecord> enqueuedWorkSpecs;
        ArrayList<WorkSpecRecord> allEligibleWorkSpecs;
        MotionSensorSettings workSpecDao = db.workSpecDao();
        // Selection and marking share one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction in finally discards the marks.
        db.beginTransaction();
        try {
            // Content-URI specs are fetched only on API 24 and later. On earlier releases the list
            // stays null and is skipped.
            if (Build.VERSION.SDK_INT >= 24) {
                ArrayList<WorkSpecRecord> eligibleWorkSpecs2 = workSpecDao.getEligibleWithContentUris();
                updateLastScheduled(workSpecDao, configuration.logger, eligibleWorkSpecs2);
                eligibleWorkSpecs = eligibleWorkSpecs2;
            } else {
                eligibleWorkSpecs = null;
            }
            enqueuedWorkSpecs = workSpecDao.getEligibleForScheduling(configuration.schedulerLimit);
            updateLastScheduled(workSpecDao, configuration.logger, enqueuedWorkSpecs);
            // Content-URI specs are appended, so limited-slot schedulers receive both sets.
            if (eligibleWorkSpecs != null) {
                enqueuedWorkSpecs.addAll(eligibleWorkSpecs);
            }
            allEligibleWorkSpecs = workSpecDao.getAllEligible();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Schedulers with limited slots get the enqueued array. All others get every eligible
        // spec. Each scheduler receives exactly one of the two arrays.
        if (enqueuedWorkSpecs.size() > 0) {
            WorkSpecRecord[] enqueuedArray = enqueuedWorkSpecs.toArray(new WorkSpecRecord[enqueuedWorkSpecs.size()]);
            Iterator<Scheduler> it = schedulers.iterator();
            while (it.hasNext()) {
                Scheduler scheduler = it.next();
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpecRecord[] allEligibleArray = allEligibleWorkSpecs.toArray(new WorkSpecRecord[allEligibleWorkSpecs.size()]);
            Iterator<Scheduler> it2 = schedulers.iterator();
            while (it2.hasNext()) {
                Scheduler scheduler2 = it2.next();
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(allEligibleArray);
                }
            }
        }
    }
}
