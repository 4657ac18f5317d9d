// Stand-in for R8-merged static helpers of Guava (Futures.immediateFuture, Futures.transformAsync, Futures.withTimeout).
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Creating and chaining listenable futures. */
public final class FutureOps {

    private FutureOps() {
    }

    /** A future that is already done with the value. */
    public static PendingResult immediate(Object value) {
        PendingResult result = new PendingResult();
        result.set(value);
        return result;
    }

    /**
     * A future of the future the function returns for the input's value. A failure or
     * cancellation of the input passes through; cancelling the result cancels the input.
     */
    public static PendingResult transform(SyncResult input, AsyncTransform function, Executor executor) {
        PendingResult output = new PendingResult();
        input.addListener(() -> {
            if (output.isDone()) {
                return;
            }
            Object value;
            try {
                value = input.get();
            } catch (CancellationException e) {
                output.cancel(false);
                return;
            } catch (ExecutionException e) {
                output.setException(e.getCause() != null ? e.getCause() : e);
                return;
            } catch (Throwable t) {
                output.setException(t);
                return;
            }
            try {
                SyncResult next = function.apply(value);
                if (next == null) {
                    output.setException(new NullPointerException(
                            "AsyncFunction.apply returned null instead of a Future."));
                } else {
                    output.setFuture(next);
                }
            } catch (Throwable t) {
                output.setException(t);
            }
        }, executor);
        output.addListener(() -> {
            if (output.isCancelled()) {
                input.cancel(output.wasInterrupted());
            }
        }, Runnable::run);
        return output;
    }

    /** A future with the input's outcome that fails with a TimeoutException (and cancels the input) when late. */
    public static PendingResult timeout(SyncResult input, long time, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        PendingResult output = new PendingResult();
        output.setFuture(input);
        if (!input.isDone()) {
            ScheduledFuture<?> timer = scheduler.schedule(() -> {
                if (!input.isDone() && output.setException(new TimeoutException("Timed out"))) {
                    input.cancel(true);
                }
            }, time, unit);
            output.addListener(() -> timer.cancel(false), Runnable::run);
        }
        return output;
    }
}
