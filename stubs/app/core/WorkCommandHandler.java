// Stand-in for a renamed class of AndroidX WorkManager (work-runtime): DelayMetCommandHandler (runs a delayed work once its constraints are met, stops it on timeout).
package app.core;

import java.util.concurrent.Executor;

/**
 * Handles one delayed work item. A timeout posts a stop command (CommandRunnable kind 0) to the
 * main executor.
 */
public abstract class WorkCommandHandler implements TimeoutListener {
    public final SessionInfo workId;
    public final Executor mainExecutor;

    public WorkCommandHandler(SessionInfo workId, Executor mainExecutor) {
        this.workId = workId;
        this.mainExecutor = mainExecutor;
    }

    @Override
    public void onTimeLimitExceeded(SessionInfo id) {
        mainExecutor.execute(new CommandRunnable(this, 0));
    }

    /** Stops the work (kind 0 command). */
    public abstract void stopWork();

    /** Starts the work (kind 1 command). */
    public abstract void startWork();
}
