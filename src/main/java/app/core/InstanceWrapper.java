/*
 * Wraps a TrackedInstance, which must be non-null, plus a mutable count. Equality and hashing use
 * the wrapped instance's identity, so equal but distinct instances stay apart.
 */
package app.core;

public final class InstanceWrapper {

    public final TrackedInstance instance;
    public int count;

    public InstanceWrapper(TrackedInstance instance) {
        NullChecks.checkParameter(instance, "instance");
        this.instance = instance;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof InstanceWrapper) && this.instance == ((InstanceWrapper) other).instance;
    }

    @Override
    public final int hashCode() {
        IdentityProvider provider = IdentityHelper.INSTANCE;
        return System.identityHashCode(this.instance);
    }
}
