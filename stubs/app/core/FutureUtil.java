// Stand-in for R8-merged static helpers of Guava / CameraX (Futures.transformAsync, Futures.catching, Futures.nonCancellationPropagating).
package app.core;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** Chaining of listenable futures. */
public final class FutureUtil {

    private FutureUtil() {
    }

    /** Calls a chain function: an AsyncTransform, a Function2 or a FailureCallback. */
    static Object invoke(Object function, Object argument) throws Exception {
        if (function instanceof AsyncTransform) {
            return ((AsyncTransform) function).apply(argument);
        }
        if (function instanceof Function2) {
            return ((Function2) function).apply(argument);
        }
        if (function instanceof FailureCallback) {
            return ((FailureCallback) function).apply(argument);
        }
        throw new IllegalArgumentException("Not a future function: " + function);
    }

    /** A future of the future the function returns for the input's value. */
    public static TransformFuture transformAsync(SyncResult input, Object function, Executor executor) {
        TransformFuture output = new TransformFuture(function, input) {
            @Override
            public Object transformValue(Object fn, Object value) throws Exception {
                return invoke(fn, value);
            }

            @Override
            public void setFuture(Object result) {
                if (result instanceof SyncResult) {
                    setResult((SyncResult) result);
                } else {
                    set(result);
                }
            }
        };
        input.addListener(output, executor);
        return output;
    }

    /** A future that replaces a failure of the given type by the handler's result. */
    public static TransformFuture addFailureListener(SyncResult input, Class<?> exceptionType, Object handler,
            Executor executor) {
        TransformFuture output = new TransformFuture(input, exceptionType, handler) {
            @Override
            public Object applyFunction(Object fn, Throwable error) throws Exception {
                return invoke(fn, error);
            }
        };
        input.addListener(output, executor);
        return output;
    }

    /** A future with the input's outcome whose cancellation does not cancel the input. */
    public static PendingResult nonCancellable(SyncResult input) {
        PendingResult output = new PendingResult();
        input.addListener(() -> {
            try {
                output.set(input.get());
            } catch (ExecutionException e) {
                output.setException(e.getCause() != null ? e.getCause() : e);
            } catch (CancellationException e) {
                output.cancel(false);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                output.setException(e);
            }
        }, Runnable::run);
        return output;
    }
}
