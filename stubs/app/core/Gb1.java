// Stand-in for a renamed class of the ads SDK (play-services-ads): its Futures helper (immediateFuture, transform,
// transformAsync, catching, withTimeout) over the SDK's bundled future types.
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

public final class Gb1 {

    /** The futures these helpers return: a settable future of both bundled ListenableFuture interfaces. */
    public static class Result extends ListenableAdapter implements NE {
    }

    private Gb1() {
    }

    /** A future completed with the value. */
    public static Result e(Object value) {
        Result result = new Result();
        result.set(value);
        return result;
    }

    /** transform: the input's value mapped by function. */
    public static Result h(Object input, ResultTransform function, Executor executor) {
        Result result = new Result();
        listen(input, () -> {
            try {
                result.set(function.apply(getDone((Future) input)));
            } catch (ExecutionException e) {
                result.setException(causeOf(e));
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }

    /** transformAsync: function maps the input's value to a future (or a plain value) that the result follows. */
    public static Result g(Object input, Object function, Executor executor) {
        Result result = new Result();
        listen(input, () -> {
            try {
                follow(result, call(function, getDone((Future) input)));
            } catch (ExecutionException e) {
                result.setException(causeOf(e));
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }

    /**
     * catching: a failure of the input whose cause is an instance of exceptionType is mapped by
     * fallback (to a value or a future); other outcomes pass through.
     */
    public static Result b(Object input, Class exceptionType, Object fallback, Executor executor) {
        Result result = new Result();
        listen(input, () -> {
            try {
                result.set(getDone((Future) input));
            } catch (ExecutionException e) {
                Throwable cause = causeOf(e);
                if (!exceptionType.isInstance(cause)) {
                    result.setException(cause);
                    return;
                }
                try {
                    follow(result, call(fallback, cause));
                } catch (Throwable t) {
                    result.setException(t);
                }
            } catch (Throwable t) {
                result.setException(t);
            }
        }, executor);
        return result;
    }

    /** withTimeout: the input's outcome, or a TimeoutException when it is not done in time (the input is then cancelled). */
    public static Result i(Object input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        Result result = new Result();
        Future future = (Future) input;
        ScheduledFuture timer = scheduler.schedule(() -> {
            if (result.setException(new TimeoutException("Timed out"))) {
                future.cancel(true);
            }
        }, time, unit);
        listen(input, () -> {
            timer.cancel(false);
            try {
                result.set(getDone(future));
            } catch (ExecutionException e) {
                result.setException(causeOf(e));
            } catch (CancellationException e) {
                result.cancel(false);
            }
        }, Runnable::run);
        return result;
    }

    // ---- internals ----

    /** Applies a step of a chain: a ResultTransform, an AsyncMapper or a java.util.function.Function. */
    private static Object call(Object function, Object input) throws Exception {
        if (function instanceof ResultTransform) {
            return ((ResultTransform) function).apply(input);
        }
        if (function instanceof AsyncMapper) {
            return ((AsyncMapper) function).apply(input);
        }
        if (function instanceof Function) {
            return ((Function) function).apply(input);
        }
        throw new IllegalArgumentException("Not a future step: " + function);
    }

    /** Completes result with value, or with the outcome of value when it is a future. */
    private static void follow(Result result, Object value) {
        if (value instanceof Future) {
            Future next = (Future) value;
            listen(next, () -> {
                try {
                    result.set(getDone(next));
                } catch (ExecutionException e) {
                    result.setException(causeOf(e));
                } catch (CancellationException e) {
                    result.cancel(false);
                }
            }, Runnable::run);
        } else {
            result.set(value);
        }
    }

    private static void listen(Object future, Runnable listener, Executor executor) {
        if (future instanceof SyncResult) {
            ((SyncResult) future).addListener(listener, executor);
        } else if (future instanceof NE) {
            ((NE) future).addListener(listener, executor);
        } else if (future instanceof com.google.common.util.concurrent.ListenableFuture) {
            ((com.google.common.util.concurrent.ListenableFuture) future).addListener(listener, executor);
        } else {
            throw new IllegalArgumentException("Not a listenable future: " + future);
        }
    }

    private static Throwable causeOf(ExecutionException e) {
        return e.getCause() != null ? e.getCause() : e;
    }

    private static Object getDone(Future future) throws ExecutionException {
        return FutureGetter.get(future);
    }
}
