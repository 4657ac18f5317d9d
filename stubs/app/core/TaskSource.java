// Stand-in for a renamed class of Play Core (TaskCompletionSource): the side that completes its task.
package app.core;

/** Completes {@link #task}. */
public class TaskSource {
    public final UpdateTask task = new UpdateTask();

    public void setResult(Object value) {
        this.task.setResult(value);
    }

    public void setException(Exception error) {
        this.task.setException(error);
    }
}
