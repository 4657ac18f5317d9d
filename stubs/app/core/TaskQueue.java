// Stand-in for a renamed class of kotlinx.coroutines: internal.LockFreeTaskQueue.
package app.core;

import java.util.concurrent.ConcurrentLinkedQueue;

/** A thread-safe FIFO queue of tasks. */
public final class TaskQueue {
    private final ConcurrentLinkedQueue queue = new ConcurrentLinkedQueue();

    public boolean add(Object task) {
        return queue.add(task);
    }

    public Object poll() {
        return queue.poll();
    }

    public int size() {
        return queue.size();
    }
}
