/*
 * Linked-list node pairing a Runnable with an Executor through a mutable next link. The shared
 * EMPTY node has both set to null.
 */
package app.core;

import java.util.concurrent.Executor;

public final class TaskNode {
    public static final TaskNode EMPTY = new TaskNode();
    public final Executor executor;
    public TaskNode next;
    public final Runnable task;

    public TaskNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }

    public TaskNode() {
        this.task = null;
        this.executor = null;
    }
}
