// Stand-in for a renamed class of Guava: AbstractFuture.AtomicHelper.
package app.core;

/** Atomic operations on the listener, waiter and value slots ({@code q}, {@code X}, {@code p}) of an AbstractFuture. */
public abstract class AtomicHelper {
    public abstract PendingTask exchangeState(AbstractFuture future);

    public abstract WaitNode exchangeStack(AbstractFuture future);

    public abstract void setNext(WaitNode node, WaitNode next);

    public abstract void setThread(WaitNode node, Thread thread);

    public abstract boolean casState(AbstractFuture future, PendingTask expected, PendingTask update);

    public abstract boolean casOwner(AbstractFuture future, Object expected, Object update);

    public abstract boolean casStack(AbstractFuture future, WaitNode expected, WaitNode update);
}
