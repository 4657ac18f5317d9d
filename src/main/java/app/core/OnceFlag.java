/*
 * Only the first call wins the null-to-marker swap and completes this; later calls return false.
 */
package app.core;

public final class OnceFlag extends Atomics {
    public final boolean tryFinish(Object obj) {
        Object marker = Atomics.NULL_MARKER;
        if (!Atomics.HELPER.compareAndSet(this, null, marker)) {
            return false;
        }
        Atomics.complete(this);
        return true;
    }
}
