// Stand-in for a renamed class of Play Core (com.google.android.play.core.tasks.Tasks.forException).
package app.core;

/** Ready-made Play Core tasks. */
public final class TaskUtil {

    private TaskUtil() {
    }

    /** A task that has already failed with the exception. */
    public static UpdateTask forException(Exception exception) {
        UpdateTask task = new UpdateTask();
        task.setException(exception);
        return task;
    }
}
