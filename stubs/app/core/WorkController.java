// Stand-in for a renamed class of the bundled WorkManager (WorkManagerImpl), as used to cancel work.
package app.core;

import androidx.work.impl.WorkDatabase;

/** The work manager instance: its database and task executor. */
public class WorkController {
    public final WorkDatabase database;
    public final Object taskExecutor;

    public WorkController(WorkDatabase database, Object taskExecutor) {
        this.database = database;
        this.taskExecutor = taskExecutor;
    }
}
