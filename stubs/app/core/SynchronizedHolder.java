// Stand-in for a renamed class of a bundled library: a value guarded by its own lock object.
package app.core;

public class SynchronizedHolder {
    public final Object lock;
    public Object value;

    public SynchronizedHolder(Object lock) {
        this.lock = lock;
    }

    public Object get() {
        synchronized (this.lock) {
            return this.value;
        }
    }

    public void set(Object value) {
        synchronized (this.lock) {
            this.value = value;
        }
    }
}
