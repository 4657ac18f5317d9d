// Stand-in for a renamed helper of the bundled WorkManager (CancelWorkRunnable.cancel): cancels one work spec.
package app.core;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.util.ArrayDeque;
import java.util.Deque;

public final class WorkCanceller {

    private WorkCanceller() {
    }

    /** Marks the work spec and the work that depends on it as cancelled, unless already finished. */
    public static void cancel(WorkController workManager, String workSpecId) {
        WorkDatabase db = workManager.database;
        WorkSpecDao workSpecDao = db.workSpecDao();
        DependencyDao dependencyDao = db.dependencyDao();
        db.beginTransaction();
        try {
            Deque<String> ids = new ArrayDeque<>();
            ids.add(workSpecId);
            while (!ids.isEmpty()) {
                String id = ids.remove();
                WorkInfo.State state = workSpecDao.getState(id);
                if (state != null && !state.isFinished()) {
                    workSpecDao.setState(WorkInfo.State.CANCELLED, id);
                }
                ids.addAll(dependencyDao.getDependentWorkIds(id));
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
