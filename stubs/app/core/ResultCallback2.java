// Stand-in for a renamed class of Play services tasks (play-services-tasks): TaskCompletionSource.
package app.core;

/** Completes its task (the ValueWrapper in task) from the producer side. */
public class ResultCallback2 {
    public final ValueWrapper task = new ValueWrapper();

    public final void setResult(Object value) {
        this.task.setResult(value);
    }

    public final boolean trySetResult(Object value) {
        return this.task.trySetResult(value);
    }

    public final void setException(Exception e) {
        this.task.setException(e);
    }

    public final boolean trySetException(Exception e) {
        return this.task.trySetException(e);
    }

    /** Fails the task with e unless it has already completed. */
    public final void reportFailure(Exception e) {
        this.task.trySetException(e);
    }

    /** Completes the task with value unless it has already completed. */
    public final void complete(Object value) {
        this.task.trySetResult(value);
    }
}
