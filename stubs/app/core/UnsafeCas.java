// Stand-in for an R8 outline of Guava (AbstractFuture.UnsafeAtomicHelper): a compare-and-swap of an object field.
package app.core;

import sun.misc.Unsafe;

/** Object-field compare-and-swap. */
public final class UnsafeCas {

    private UnsafeCas() {
    }

    public static boolean compareAndSwap(Unsafe unsafe, Object target, long offset, Object expected, Object update) {
        return unsafe.compareAndSwapObject(target, offset, expected, update);
    }
}
