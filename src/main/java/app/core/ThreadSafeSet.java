package app.core;

import java.util.Set;

/**
 * Set presenter whose flushPending notifies listeners with a new ByteBufferPool of 28 while
 * holding this object's lock.
 */
public final class ThreadSafeSet extends BaseSetPresenter {
    public ThreadSafeSet(Set set) {
        super(set);
    }

    public final synchronized void flushPending() {
        this.notifyListeners(new ByteBufferPool(28));
    }
}
