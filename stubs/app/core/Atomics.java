// Stand-in for a renamed class of androidx.concurrent: a minimal AbstractResolvableFuture state holder.
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Holds a value slot that moves once from null to a value; HELPER updates it atomically and
 * complete() wakes the threads waiting for it.
 */
public abstract class Atomics {
    /** Stored in place of a null value. */
    public static final Object NULL_MARKER = new Object();
    public static final AtomicReferenceFieldUpdater HELPER =
            AtomicReferenceFieldUpdater.newUpdater(Atomics.class, Object.class, "value");

    public volatile Object value;

    public boolean isDone() {
        return value != null;
    }

    /** Wakes every thread waiting in await(). */
    public static void complete(Atomics target) {
        synchronized (target) {
            target.notifyAll();
        }
    }

    /** Waits until the value is set; returns it (null for NULL_MARKER). */
    public Object await() throws InterruptedException {
        synchronized (this) {
            while (value == null) {
                wait();
            }
        }
        return value == NULL_MARKER ? null : value;
    }
}
