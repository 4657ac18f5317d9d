/*
 * Schedules and cancels exact wake-up alarms that start SystemAlarmService with a delay-met action
 * for one unit of work. Each alarm is keyed by a numeric system ID stored in the work database.
 * scheduleAlarm looks up the ID saved for the tracker's work spec ID and generation, or allocates
 * and saves a new one, then calls setExactAlarm. cancelAlarm and setExactAlarm build the same
 * intent, so a PendingIntent made by one matches the other.
 */
package app.core;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class DelayAlarms {

    public static final int NO_FLAGS = 0;

    /**
     * triggerAt is a wall-clock time in milliseconds, because setExactAlarm uses RTC_WAKEUP. The
     * ID lookup and any insert run on the calling thread.
     */
    public static void scheduleAlarm(
            Context context,
            WorkDatabase database,
            SessionInfo tracker,
            long triggerAt) {

        SystemIdInfoDao dao = database.systemIdInfoDao();
        androidx.work.impl.model.SystemIdInfo idInfo = dao.getSystemIdInfo(tracker.workSpecId, tracker.generation);
        if (idInfo != null) {
            int systemId = idInfo.systemId;
            // Cancelling first removes any alarm already set under this ID before the new trigger
            // time is set.
            cancelAlarm(context, tracker, systemId);
            setExactAlarm(context, tracker, systemId, triggerAt);
        } else {
            IdAllocator idGenerator = new IdAllocator(1, new FieldWriter(database));
            // The allocator runs as one database transaction. Its result comes back as a Number
            // and is unboxed to the int request code.
            int systemId = ((Number) database.runInTransaction(idGenerator)).intValue();
            // Saving the new mapping lets a later call with the same work spec ID and generation
            // reuse this ID instead of allocating another.
            dao.insertSystemIdInfo(new androidx.work.impl.model.SystemIdInfo(tracker.workSpecId, tracker.generation, systemId));
            setExactAlarm(context, tracker, systemId, triggerAt);
        }
    }

    public static void cancelAlarm(
            Context context,
            SessionInfo tracker,
            int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        AlarmIntents.putSessionInfo(intent, tracker);
        // With FLAG_NO_CREATE, getService returns null when no matching PendingIntent exists, so
        // nothing is created or cancelled. A match needs the same request code (alarmId),
        // component, action and data.
        int flags = PendingIntent.FLAG_NO_CREATE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent, flags);
        if (pendingIntent != null && alarmManager != null) {
            Logger3 logger = Logger3.getLogger();
            tracker.toString();
            logger.getClass();
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(
            Context context,
            SessionInfo workSpec,
            int alarmId,
            long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras with the
        // ones put below, so a rescheduled alarm carries the current session info. FLAG_IMMUTABLE
        // is added only from API 23 (M) on.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(context, SystemAlarmService.class);
        intent.setAction("ACTION_DELAY_MET");
        AlarmIntents.putSessionInfo(intent, workSpec);
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId, intent, flags);
        if (alarmManager != null) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    static {
        Logger3.createTag("Alarms");
    }
}
