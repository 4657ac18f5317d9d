// Stand-in for a renamed future base class of a bundled library (androidx concurrent-futures): holds an inner future.
package app.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future whose result is set by the subclass through setResult. All waiting and cancelling is
 * done by the inner future.
 */
public abstract class FutureHolder implements Future<Object> {
    public final CompletableFuture<Object> inner = new CompletableFuture<>();

    protected FutureHolder() {
    }

    /** Completes the future with value; false when it was already done. */
    public boolean setResult(Object value) {
        return inner.complete(value);
    }

    public boolean setException(Throwable th) {
        return inner.completeExceptionally(th);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return inner.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return inner.isCancelled();
    }

    @Override
    public boolean isDone() {
        return inner.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return inner.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return inner.get(timeout, unit);
    }
}
