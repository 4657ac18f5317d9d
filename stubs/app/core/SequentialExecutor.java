// Stand-in for a renamed class of Guava: util.concurrent.SequentialExecutor (runs tasks one at a time, in order, on another executor).
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

/**
 * Queues tasks and hands one worker at a time to executor; the worker (TaskRunnable kind 18 around
 * this executor) drains the queue. workerRunningState: 1 idle, 2 queuing, 3 queued, 4 running.
 * workerRunCount counts the worker's runs, so a worker that started meanwhile is noticed.
 */
public class SequentialExecutor implements Executor {
    public static final int IDLE = 1;
    public static final int QUEUING = 2;
    public static final int QUEUED = 3;
    public static final int RUNNING = 4;

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor executor;
    public int workerRunningState = IDLE;
    public long workerRunCount;
    /** The worker handed to executor: TaskRunnable kind 18 around this executor, set by its owner. */
    public Runnable worker;

    public SequentialExecutor(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable task) {
        if (task == null) {
            throw new NullPointerException("task");
        }
        long oldRunCount;
        synchronized (queue) {
            if (workerRunningState == RUNNING || workerRunningState == QUEUED) {
                queue.add(task);
                return;
            }
            oldRunCount = workerRunCount;
            queue.add(task);
            workerRunningState = QUEUING;
        }
        try {
            executor.execute(worker);
        } catch (RuntimeException | Error t) {
            synchronized (queue) {
                boolean removed = (workerRunningState == IDLE || workerRunningState == QUEUING)
                        && queue.removeLastOccurrence(task);
                if (!(t instanceof RejectedExecutionException) || removed) {
                    throw t;
                }
            }
            return;
        }
        synchronized (queue) {
            if (workerRunCount == oldRunCount && workerRunningState == QUEUING) {
                workerRunningState = QUEUED;
            }
        }
    }

    @Override
    public String toString() {
        return "SequentialExecutor@" + Integer.toHexString(System.identityHashCode(this)) + "{" + executor + "}";
    }
}
