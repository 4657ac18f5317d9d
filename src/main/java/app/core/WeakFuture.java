/*
 * Future that passes completion, waiting, listeners and toString to a Reference2 while holding its
 * ListenerState owner only weakly. Cancelling through it works in two steps. If the delegate
 * reports success and the owner is still reachable, the owner's tag and future are cleared and its
 * cancellationFuture is completed with null.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements ObservableFuture {
    /**
     * Built with this, so the delegate can refer back to this wrapper.
     */
    public final Reference2 delegate = new Reference2(this);
    public final WeakReference owner;

    public WeakFuture(ListenerState listenerState) {
        // Held weakly so this future does not keep the owner alive. Once the owner is collected,
        // cancel only cancels the delegate.
        this.owner = new WeakReference(listenerState);
    }

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.delegate.addListener(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        ListenerState listenerState = (ListenerState) this.owner.get();
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        if (cancelled && listenerState != null) {
            listenerState.tag = null;
            listenerState.future = null;
            listenerState.cancellationFuture.set(null);
            cancelled = true;
        }
        return cancelled;
    }

    @Override
    public final Object get() throws InterruptedException {
        return this.delegate.get();
    }

    @Override
    public final boolean isCancelled() {
        // Cancelled means the delegate's stored value is a Cancellation, read from the field
        // directly.
        return this.delegate.value instanceof Cancellation;
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.get(timeout, timeUnit);
    }
}
