// Stand-in for a renamed class of AndroidX concurrent-futures: CallbackToFutureAdapter.SafeFuture (the future handed out for a callback; its completer is held weakly).
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Forwards to delegate (also reachable as value). The completer is held weakly so an abandoned
 * completer can be noticed.
 */
public final class ResultFuture implements SyncResult {
    public final WeakReference<Object> completerRef;
    public final PendingResult delegate = new PendingResult();
    /** The same future as delegate. */
    public final PendingResult value = delegate;

    public ResultFuture(Object completer) {
        this.completerRef = new WeakReference<>(completer);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}
