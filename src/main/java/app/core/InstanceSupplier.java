/*
 * Serializable wrapper around one object whose equality and hash depend only on that object.
 * equals compares through ObjectHelper.equal, and toString prints the object inside
 * "Suppliers.ofInstance(...)".
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements Serializable {

    public final Object instance;

    public InstanceSupplier(Object instance) {
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof InstanceSupplier) {
            InstanceSupplier that = (InstanceSupplier) obj;
            return ObjectHelper.equal(this.instance, that.instance);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element gives 31 plus the object's hash, or 31 for null.
        return Arrays.hashCode(new Object[]{this.instance});
    }

    @Override
    public final String toString() {
        // instance.toString() is called directly, so this needs a non-null instance.
        return DialogUtils.concat("Suppliers.ofInstance(", this.instance.toString(), ")");
    }

}
