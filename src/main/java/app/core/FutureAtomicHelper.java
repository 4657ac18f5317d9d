/*
 * Lock-based version of FutureHelperBase's atomic operations on a FutureCore. Each clear and
 * compare-and-set takes the future's own monitor, so they serialize on that object. The cas
 * methods compare heads by reference, swap only on a match and report whether they did. The clear
 * methods install the empty sentinel and return the previous head so the caller can walk the
 * detached list. setNextWaiter and setWaiterThread write node fields without locking.
 */
package app.core;

public final class FutureAtomicHelper extends FutureHelperBase {
    @Override
    public final PendingTask clearListeners(FutureCore future) {
        PendingTask oldHead = PendingTask.EMPTY;
        synchronized(future) {
            PendingTask localHead = future.listeners;
            // The write is skipped when the head is already the sentinel; the sentinel is still
            // what is returned then.
            if(localHead != oldHead) {
                future.listeners = oldHead;
            }
            return localHead;
        }
    }

    @Override
    public final WaitNode clearWaiters(FutureCore future) {
        WaitNode oldHead = WaitNode.EMPTY_WAITER;
        synchronized(future) {
            WaitNode localHead = future.waiters;
            if(localHead != oldHead) {
                future.waiters = oldHead;
            }
            return localHead;
        }
    }

    @Override
    public final void setNextWaiter(WaitNode node, WaitNode next) {
        node.next = next;
    }

    @Override
    public final void setWaiterThread(WaitNode node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public final boolean casListeners(FutureCore future, PendingTask oldHead, PendingTask newHead) {
        PendingTask localHead;
        synchronized(future) {
            localHead = future.listeners;
            // Reference equality is the test, so an equal but distinct object does not match and
            // false is returned.
            if(localHead == oldHead) {
                future.listeners = newHead;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean casValue(FutureCore future, Object oldHead, Object newHead) {
        Object localHead;
        synchronized(future) {
            localHead = future.value;
            if(localHead == oldHead) {
                future.value = newHead;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean casWaiters(FutureCore future, WaitNode oldHead, WaitNode newHead) {
        WaitNode localHead;
        synchronized(future) {
            localHead = future.waiters;
            if(localHead == oldHead) {
                future.waiters = newHead;
                return true;
            }
        }
        return false;
    }
}
