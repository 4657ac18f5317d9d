/*
 * Base for an event loop that keeps tasks in a TaskDeque created on first use and runs them one
 * per runNextTask call. A 64-bit count tracks holders in two halves. When decrement drops the
 * count to zero or below, it calls shutdown, but only if shutdownPending is set, which happens on
 * an increment with false.
 */
package app.core;

public abstract class EventLoopBase extends TaskDispatcher {
    public static final int INITIAL_STATE;

    public TaskDeque taskQueue;
    public boolean shutdownPending;
    // Calls with true are counted in the upper 32 bits, the others in the lower bits.
    public long count;

    static {
        INITIAL_STATE = 0;
    }

    public abstract Thread getThread();

    public abstract void shutdown();

    public abstract long getTimeoutNanos();

    public final void enqueueTask(QueuedTask t) {
        if (taskQueue == null) {
            taskQueue = new TaskDeque();
        }
        taskQueue.addLast(t);
    }

    public void scheduleDelayed(long nanos, DelayedTask t) {
        DefaultLoop.CameraQueries.schedule(nanos, t);
    }

    public final boolean isActive() {
        // 4294967296 is 1L << 32, one unit of the upper half.
        return count >= 4294967296L;
    }

    public final boolean runNextTask() {
        if (taskQueue == null) {
            return false;
        }
        // A queue that is missing or empty yields false, so callers can loop until false.
        QueuedTask t = taskQueue.isEmpty() ? null : (QueuedTask) taskQueue.removeFirst();

        if (t == null) {
            return false;
        }
        t.run();
        return true;
    }

    public final void increment(boolean withSharedComponent) {
        count += 1L << (withSharedComponent ? 32 : 0);
        if (!withSharedComponent)
            shutdownPending = true;
    }

    public final void decrement(boolean withSharedComponent) {
        count -= 1L << (withSharedComponent ? 32 : 0);
        if (count > 0L)
            return;
        if (shutdownPending) {
            shutdown();
        }
    }
}
