// Stand-in for an unattributed suspend function whose state machine is ResumeState.
package app.core;

/** A suspend task re-entered through its continuation. */
public abstract class SuspendingTask {
    /** Runs (or continues) the task; returns its result or SuspendMarker.COROUTINE_SUSPENDED. */
    public abstract Object run(ResumeState continuation);

    public static Object resume(SuspendingTask task, ResumeState continuation) {
        return task.run(continuation);
    }
}
