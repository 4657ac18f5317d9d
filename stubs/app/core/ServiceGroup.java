// Stand-in for a renamed dagger provider of the ads SDK (play-services-ads): a component's supplier of its service group.
package app.core;

/**
 * Supplies the value it was made with.
 */
public final class ServiceGroup implements Supplier {
    public final Object value;

    public ServiceGroup(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return this.value;
    }
}
