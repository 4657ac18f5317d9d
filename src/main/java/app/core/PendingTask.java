/*
 * Pairs a runnable with the executor to run it on; next links nodes into a singly linked list, and
 * EMPTY is a shared node with both fields null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class PendingTask {
    public static final PendingTask EMPTY;
    public PendingTask next;
    public final Runnable runnable;
    public final Executor executor;

    static {
        EMPTY = new PendingTask();
    }

    public PendingTask() {
        this.runnable = null;
        this.executor = null;
    }

    public PendingTask(Runnable runnable, Executor executor) {
        this.runnable = runnable;
        this.executor = executor;
    }
}
