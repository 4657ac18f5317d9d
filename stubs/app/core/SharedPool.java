// Stand-in for an unattributed shared object pool.
package app.core;

/** Keeps up to capacity released objects for reuse by all users (the pool of Pool2). */
public final class SharedPool extends Pool2 {
    public SharedPool(int capacity) {
        super(capacity);
    }
}
