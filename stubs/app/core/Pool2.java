// Stand-in for an unattributed helper of the bundled protobuf runtime: a small object pool.
package app.core;

import java.util.ArrayDeque;

/** Keeps up to capacity released objects for reuse. */
public class Pool2 {
    public final int capacity;
    private final ArrayDeque items = new ArrayDeque();

    public Pool2(int capacity) {
        this.capacity = capacity;
    }

    /** A released object, or null when the pool is empty. */
    public synchronized Object acquire() {
        return items.pollFirst();
    }

    /** Returns an object to the pool; false when the pool is full. */
    public synchronized boolean release(Object item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addFirst(item);
        return true;
    }
}
