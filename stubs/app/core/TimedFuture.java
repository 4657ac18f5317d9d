// Stand-in for a renamed class of Guava as bundled in the ads SDK: TimeoutFuture as Futures.withTimeout returns it.
package app.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Takes the input's outcome, or fails with a TimeoutException (and cancels the input) when it is late. */
public final class TimedFuture extends AbstractFuture {
    public SyncResult input;
    public ScheduledFuture timer;

    private TimedFuture() {
    }

    public static TimedFuture create(SyncResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        TimedFuture result = new TimedFuture();
        result.input = input;
        result.timer = scheduler.schedule(() -> {
            if (!input.isDone()) {
                result.setException(new TimeoutException("Timed out"));
                input.cancel(true);
            }
        }, time, unit);
        result.setFuture(input);
        return result;
    }
}
