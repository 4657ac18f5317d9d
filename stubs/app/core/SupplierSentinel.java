// Stand-in for a renamed class of Guava: the "already computed" supplier of Suppliers.memoize.
package app.core;

/** Put in place of a memoized supplier's delegate once the value is known; never asked for a value. */
public final class SupplierSentinel implements ValueSupplier {
    public final int kind;

    public SupplierSentinel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
