// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.TimeoutFuture.
package app.core;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Follows {@code task} until the scheduled timeout fires; then fails with a TimeoutException and
 * cancels the task.
 */
public final class TimeoutFuture extends AbstractFuture {
    public SyncResult task;
    public ScheduledFuture scheduledTimeout;

    /** Called by the listener/timer: adopts the task's outcome if it is done, else times out. */
    public void fire() {
        SyncResult current = this.task;
        if (current == null) {
            return;
        }
        if (current.isDone()) {
            setFuture(current);
            return;
        }
        ScheduledFuture timer = this.scheduledTimeout;
        this.scheduledTimeout = null;
        String message = "Timed out";
        if (timer != null) {
            long overDelayMs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
            if (overDelayMs > 10) {
                message = message + " (timeout delayed by " + overDelayMs + " ms after scheduled time)";
            }
        }
        setException(new TimeoutException(message + ": " + current));
        current.cancel(true);
    }

    @Override
    public void afterDone() {
        SyncResult current = this.task;
        if (current != null && isCancelled()) {
            current.cancel(wasInterrupted());
        }
        ScheduledFuture timer = this.scheduledTimeout;
        if (timer != null) {
            timer.cancel(false);
        }
        this.task = null;
        this.scheduledTimeout = null;
    }

    @Override
    public String pendingToString() {
        SyncResult current = this.task;
        ScheduledFuture timer = this.scheduledTimeout;
        if (current == null) {
            return null;
        }
        String result = "inputFuture=[" + current + "]";
        if (timer != null) {
            long delay = timer.getDelay(TimeUnit.MILLISECONDS);
            if (delay > 0) {
                result = result + ", remaining delay=[" + delay + " ms]";
            }
        }
        return result;
    }
}
