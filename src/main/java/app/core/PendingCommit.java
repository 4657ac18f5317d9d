package app.core;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A batch of settings changes waiting to be written to disk. After the write, onCommitted runs on
 * executor (when both are given).
 */
public final class PendingCommit {
    public final Map changes;
    public final Runnable onCommitted;
    public final Executor executor;

    public PendingCommit(Map changes, Runnable onCommitted, Executor executor) {
        this.changes = changes;
        this.onCommitted = onCommitted;
        this.executor = executor;
    }

    /** Runs the completion callback, if any, on its executor. */
    public void notifyCommitted() {
        if (onCommitted != null && executor != null) {
            executor.execute(onCommitted);
        }
    }
}
