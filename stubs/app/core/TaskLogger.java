// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): Logger.get(), the process-wide logger.
package app.core;

/** WorkManager's logger instance, logging at TaskLog.LEVEL and above. */
public final class TaskLogger {

    private static final TaskLogger INSTANCE = new TaskLogger(TaskLog.LEVEL);

    /** The lowest android.util.Log level written. */
    public final int minimumLevel;

    private TaskLogger(int minimumLevel) {
        this.minimumLevel = minimumLevel;
    }

    /** The shared logger. */
    public static TaskLogger get() {
        return INSTANCE;
    }
}
