// Stand-in for R8-merged static helpers of Guava (Futures.immediateFuture, Futures.transformAsync, Futures.withTimeout).
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Creating and chaining listenable futures. */
public final class FutureChains {

    private FutureChains() {
    }

    /** A future that is already done with the value. */
    public static CompletedFuture immediateFuture(Object value) {
        return new CompletedFuture(value);
    }

    /** A future of the future the function returns for the input's value. */
    public static TransformFuture transformAsync(SyncResult input, Object function, Executor executor) {
        return FutureUtil.transformAsync(input, function, executor);
    }

    /** A future that fails with a timeout when the input is not done in time. */
    public static TimedFuture withTimeout(SyncResult input, long time, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        return TimedFuture.create(input, time, unit, scheduler);
    }
}
