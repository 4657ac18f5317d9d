/*
 * Calls a wrapped supplier at most once and caches its result. It uses double-checked locking on a
 * volatile delegate that is swapped for a shared sentinel after the first successful call.
 */
package app.core;

public final class MemoizedSupplier implements ValueSupplier {
    public static final SupplierSentinel EMPTY_SENTINEL = new SupplierSentinel(2);
    public volatile ValueSupplier delegate;
    public final Sentinel lock = new Sentinel();
    /**
     * Written before the volatile delegate swap, so a reader that sees the sentinel also sees this
     * value.
     */
    public Object value;

    public MemoizedSupplier(ValueSupplier valueSupplier) {
        this.delegate = valueSupplier;
    }

    @Override
    public final Object obtain() {
        if (this.delegate != EMPTY_SENTINEL) {
            synchronized (this.lock) {
                if (this.delegate != EMPTY_SENTINEL) {
                    // A null result is cached like any other. If the wrapped supplier throws,
                    // delegate stays set and the next call tries again.
                    Object obj = this.delegate.obtain();
                    this.value = obj;
                    this.delegate = EMPTY_SENTINEL;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        // Shows the wrapped supplier before the first call and the cached value afterwards.
        Object current = this.delegate;
        return DialogUtils.concat("Suppliers.memoize(",
                String.valueOf(current == EMPTY_SENTINEL ? DialogUtils.concat("<supplier that returned ", String.valueOf(this.value), ">") : current), ")");
    }

    @Override
    public final Object get() {
        return obtain();
    }
}
