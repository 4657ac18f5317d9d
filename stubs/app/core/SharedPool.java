// Stand-in for an unattributed shared object pool.
package app.core;

import java.util.ArrayDeque;

/** Keeps up to capacity released objects for reuse by all users. */
public final class SharedPool {
    public final int capacity;
    private final ArrayDeque items = new ArrayDeque();

    public SharedPool(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object acquire() {
        return items.pollFirst();
    }

    public synchronized boolean release(Object item) {
        if (items.size() >= capacity) {
            return false;
        }
        items.addFirst(item);
        return true;
    }
}
