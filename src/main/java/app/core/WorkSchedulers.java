/*
 * Picks WorkSpecs from the database and hands them to WorkManager schedulers in two groups.
 * Schedulers with limited slots get the specs from getEligibleWorkForScheduling, capped at the
 * run's scheduler limit and stamped as scheduled first. The others get up to
 * MAX_GREEDY_SCHEDULER_LIMIT specs from getAllEligibleWorkSpecsForScheduling. All reads and stamps
 * happen in one transaction, and schedulers are called only after it ends.
 */
package app.core;

import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;

import androidx.work.impl.Scheduler;

import android.os.Build;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class WorkSchedulers {
    public static final int DEFAULT_VALUE;
    /** At most this many specs go to the schedulers without limited slots (WorkManager's value). */
    public static final int MAX_GREEDY_SCHEDULER_LIMIT = 200;

    static {
        DEFAULT_VALUE = 0;
        Logger3.createTag("Schedulers");
    }

    /**
     * Gives every spec in the list the same timestamp, taken once before the loop; an empty list
     * does nothing.
     */
    public static void updateLastScheduled(WorkSpecDao motionSensorDao, Logger3 logger, ArrayList<WorkSpec> workSpecs) {
        if (workSpecs.size() > 0) {
            // Throws if logger is null, but only for a non-empty list.
            logger.getClass();
            long scheduledAt = System.currentTimeMillis();
            Iterator<WorkSpec> it = workSpecs.iterator();
            while (it.hasNext()) {
                motionSensorDao.markWorkSpecScheduled(it.next().id, scheduledAt);
            }
        }
    }

    /** Hands the eligible work to the schedulers under the given WorkManager configuration. */
    public static void schedule(WorkConfig configuration, WorkDatabase db, List schedulers) {
        // A configured limit below RunConfig.MIN_SCHEDULER_LIMIT is raised to it; larger ones pass
        // through.
        RunConfig runConfig = new RunConfig(Logger3.get(), Math.max(RunConfig.MIN_SCHEDULER_LIMIT, configuration.maxSchedulerLimit));
        notifyScheduler(runConfig, db, (List<androidx.work.impl.Scheduler>) schedulers);
    }

    public static void notifyScheduler(RunConfig configuration, WorkDatabase db, List<androidx.work.impl.Scheduler> schedulers) {
        // With no schedulers, nothing is read or stamped.
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }
        ArrayList<WorkSpec> eligibleWorkSpecs;
        ArrayList<WorkSpec> enqueuedWorkSpecs;
        ArrayList<WorkSpec> allEligibleWorkSpecs;
        WorkSpecDao workSpecDao = db.workSpecDao();
        db.beginTransaction();
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                // The WorkSpecDao of work-runtime 2.8.1 has no separate content-URI query: its
                // getEligibleWorkForScheduling already returns those specs, so this list is empty.
                ArrayList<WorkSpec> eligibleWorkSpecs2 = new ArrayList<>();
                updateLastScheduled(workSpecDao, configuration.logger, eligibleWorkSpecs2);
                eligibleWorkSpecs = eligibleWorkSpecs2;
            } else {
                eligibleWorkSpecs = null;
            }
            enqueuedWorkSpecs = new ArrayList<>(workSpecDao.getEligibleWorkForScheduling(configuration.schedulerLimit));
            // Only these specs are stamped; the greedy list below is read but not marked.
            updateLastScheduled(workSpecDao, configuration.logger, enqueuedWorkSpecs);
            if (eligibleWorkSpecs != null) {
                enqueuedWorkSpecs.addAll(eligibleWorkSpecs);
            }
            allEligibleWorkSpecs = new ArrayList<>(workSpecDao.getAllEligibleWorkSpecsForScheduling(MAX_GREEDY_SCHEDULER_LIMIT));
            // Without this call endTransaction rolls back, so a query that throws also undoes the
            // stamps.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Scheduling runs outside the transaction, after the stamps are committed.
        if (enqueuedWorkSpecs.size() > 0) {
            WorkSpec[] enqueuedArray = enqueuedWorkSpecs.toArray(new WorkSpec[enqueuedWorkSpecs.size()]);
            Iterator<androidx.work.impl.Scheduler> it = schedulers.iterator();
            while (it.hasNext()) {
                androidx.work.impl.Scheduler scheduler = it.next();
                // Each scheduler gets exactly one of the two arrays, chosen by
                // hasLimitedSchedulingSlots. The same array instance goes to every limited-slot
                // scheduler.
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(enqueuedArray);
                }
            }
        }
        // Runs whether or not the limited list was empty; the two groups are checked
        // independently.
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] allEligibleArray = allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
            Iterator<androidx.work.impl.Scheduler> it2 = schedulers.iterator();
            while (it2.hasNext()) {
                androidx.work.impl.Scheduler scheduler2 = it2.next();
                if (!scheduler2.hasLimitedSchedulingSlots()) {
                    scheduler2.schedule(allEligibleArray);
                }
            }
        }
    }
}
