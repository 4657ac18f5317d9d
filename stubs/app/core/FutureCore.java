// Stand-in for a renamed class of androidx.concurrent (concurrent-futures): AbstractResolvableFuture.
package app.core;

/**
 * A future completed through set, setException, setFuture or cancel (the logic is in
 * MonitorFuture). {@code value}, {@code listeners} and {@code waiters} are the slots the
 * monitor-based FutureAtomicHelper works on. Failures are FutureFailure.
 */
public abstract class FutureCore extends MonitorFuture {
    /** null while pending; NULL, the value, a FutureFailure or a Cancellation once done. */
    public volatile Object value;
    public volatile PendingTask listeners;
    public volatile WaitNode waiters;

    @Override
    final Object outcome() {
        return value;
    }

    @Override
    final void setOutcome(Object outcome) {
        value = outcome;
    }

    @Override
    final PendingTask listenerStack() {
        return listeners;
    }

    @Override
    final void setListenerStack(PendingTask head) {
        listeners = head;
    }

    @Override
    final void setWaiterStack(WaitNode head) {
        waiters = head;
    }

    @Override
    final Object failure(Throwable cause) {
        return new FutureFailure(cause);
    }

    @Override
    final Throwable failureCause(Object outcome) {
        return outcome instanceof FutureFailure ? ((FutureFailure) outcome).cause : null;
    }
}
