// Stand-in for a renamed class of the Kotlin stdlib: kotlin.SynchronizedLazyImpl.
package app.core;

/** Computes its value once, on the first getValue, under a lock; later calls return it. */
public final class SafeLazy implements ValueSource {
    private static final Object UNINITIALIZED = new Object();

    private Callback2 initializer;
    private volatile Object value = UNINITIALIZED;
    private final Object lock = new Object();

    public SafeLazy(Object initializer) {
        this.initializer = (Callback2) initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNINITIALIZED) {
            return current;
        }
        synchronized (lock) {
            current = value;
            if (current == UNINITIALIZED) {
                current = initializer.invoke();
                value = current;
                initializer = null;
            }
            return current;
        }
    }

    public boolean isInitialized() {
        return value != UNINITIALIZED;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
