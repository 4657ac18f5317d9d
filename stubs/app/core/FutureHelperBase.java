// Stand-in for a renamed class of androidx.concurrent (concurrent-futures): AbstractResolvableFuture.AtomicHelper.
package app.core;

/** Atomic operations on the listeners, waiters and value slots of a FutureCore. */
public abstract class FutureHelperBase {
    public abstract PendingTask clearListeners(FutureCore future);

    public abstract WaitNode clearWaiters(FutureCore future);

    public abstract void setNextWaiter(WaitNode node, WaitNode next);

    public abstract void setWaiterThread(WaitNode node, Thread thread);

    public abstract boolean casListeners(FutureCore future, PendingTask oldHead, PendingTask newHead);

    public abstract boolean casValue(FutureCore future, Object oldValue, Object newValue);

    public abstract boolean casWaiters(FutureCore future, WaitNode oldHead, WaitNode newHead);
}
