// Stand-in for a renamed class of kotlinx.coroutines: EventLoopImplBase.DelayedTask.
package app.core;

/** A task to run at a time in nanoseconds. */
public abstract class DelayedTask implements Runnable, Comparable {
    public long nanoTime;

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
    }

    @Override
    public int compareTo(Object other) {
        return Long.compare(nanoTime, ((DelayedTask) other).nanoTime);
    }

    public boolean timeToExecute(long now) {
        return now - nanoTime >= 0L;
    }
}
