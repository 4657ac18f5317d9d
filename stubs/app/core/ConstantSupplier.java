// Stand-in for a renamed class of the dagger runtime bundled in the ads SDK: InstanceFactory (a provider of one fixed value).
package app.core;

/** Always gives the value it was made with. */
public final class ConstantSupplier implements Supplier {
    public final Object value;

    public ConstantSupplier(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
