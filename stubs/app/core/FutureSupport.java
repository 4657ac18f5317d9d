// Stand-in for a renamed holder of AndroidX concurrent-futures (AbstractResolvableFuture's ATOMIC_HELPER and its
// static complete step).
package app.core;

public final class FutureSupport {

    /** Compare-and-set of a future's value. */
    public static final class AtomicHelper {
        /**
         * Stores update when the future's value is still expect (null: not completed). The store
         * also releases waiters and runs listeners, which complete() does in the original.
         */
        public boolean compareAndSetValue(Reference2 future, Object expect, Object update) {
            synchronized (future) {
                if (future.value != expect) {
                    return false;
                }
            }
            return future.set(update);
        }
    }

    public static final AtomicHelper HELPER = new AtomicHelper();

    private FutureSupport() {
    }

    /** Finishes a future whose value was just set; compareAndSetValue already did this work. */
    public static void complete(Reference2 future) {
    }
}
