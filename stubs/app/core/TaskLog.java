// Stand-in for a renamed holder of AndroidX WorkManager (Logger): the minimum level it logs.
package app.core;

import android.util.Log;

public final class TaskLog {
    /** WorkManager's default minimum logging level. */
    public static final int LEVEL = Log.INFO;

    private TaskLog() {
    }
}
