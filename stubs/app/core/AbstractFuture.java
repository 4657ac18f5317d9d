// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.AbstractFuture.
package app.core;

/**
 * A future completed through set, setException, setFuture or cancel (the logic is in
 * MonitorFuture). The slots keep the names the Unsafe-based AtomicHelper looks up: {@code p} the
 * value, {@code q} the listener stack, {@code X} the waiter stack. Failures are FailedFuture.
 */
public abstract class AbstractFuture extends MonitorFuture {
    /** null while pending; NULL, the value, a FailedFuture or a Cancellation once done. */
    public volatile Object p;
    public volatile PendingTask q;
    public volatile WaitNode X;

    @Override
    final Object outcome() {
        return p;
    }

    @Override
    final void setOutcome(Object outcome) {
        p = outcome;
    }

    @Override
    final PendingTask listenerStack() {
        return q;
    }

    @Override
    final void setListenerStack(PendingTask head) {
        q = head;
    }

    @Override
    final void setWaiterStack(WaitNode head) {
        X = head;
    }

    @Override
    final Object failure(Throwable cause) {
        return new FailedFuture(cause);
    }

    @Override
    final Throwable failureCause(Object outcome) {
        return outcome instanceof FailedFuture ? ((FailedFuture) outcome).cause : null;
    }
}
