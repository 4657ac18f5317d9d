// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): the IdGenerator lambdas that hand out the next job or alarm id (kind 0 job id, kind 1 alarm id).
package app.core;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;
import androidx.work.impl.model.PreferenceDao;

import java.util.concurrent.Callable;

/**
 * Returns the stored next id and stores the one after it (wrapping to 0 after
 * Integer.MAX_VALUE). Meant to run inside a database transaction. target is a FieldWriter whose
 * output is the WorkDatabase.
 */
public final class IdAllocator implements Callable<Integer> {
    public static final String NEXT_JOB_SCHEDULER_ID_KEY = "next_job_scheduler_id";
    public static final String NEXT_ALARM_MANAGER_ID_KEY = "next_alarm_manager_id";

    public final int kind;
    public final Object target;

    public IdAllocator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Integer call() {
        WorkDatabase database = (WorkDatabase) ((FieldWriter) target).output;
        String key = kind == 1 ? NEXT_ALARM_MANAGER_ID_KEY : NEXT_JOB_SCHEDULER_ID_KEY;
        PreferenceDao dao = database.preferenceDao();
        Long current = dao.getLongValue(key);
        int id = current != null ? current.intValue() : 0;
        int next = id == Integer.MAX_VALUE ? 0 : id + 1;
        dao.insertPreference(new Preference(key, (long) next));
        return id;
    }
}
