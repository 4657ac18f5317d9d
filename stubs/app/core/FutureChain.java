// Stand-in for a renamed class of CameraX (androidx.camera.core.impl.utils.futures.FutureChain), a ListenableFuture that can be transformed.
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future wrapped for chaining; {@link #of} wraps an immediate value. */
public class FutureChain implements ListenableFuture {
    public final ListenableFuture delegate;
    /** Executor of the chain's follow-up work, when the chain has one. */
    public Object executor;

    public FutureChain(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    /** A chain already completed with {@code value}. */
    public static FutureChain of(Object value) {
        ProviderFuture done = new ProviderFuture();
        done.complete(value);
        return new FutureChain(done);
    }

    /** Wraps a future, or returns it when it already is a chain. */
    public static FutureChain from(ListenableFuture future) {
        return future instanceof FutureChain ? (FutureChain) future : new FutureChain(future);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        this.delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }
}
