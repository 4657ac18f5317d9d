// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.PropertyReference (a CallableReference).
package app.core;

/**
 * A reference to a property: its bound receiver, owner class, name and JVM signature. The
 * reflected form is computed once by {@link #computeReflected()}.
 */
public abstract class PropertyReferenceBase implements CallableDescriptor {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    private transient CallableDescriptor reflected;

    public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public abstract CallableDescriptor computeReflected();

    public CallableDescriptor getReflected() {
        CallableDescriptor result = reflected;
        if (result == null) {
            result = computeReflected();
            reflected = result;
        }
        return result;
    }

    public Object getBoundReceiver() {
        return receiver;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PropertyReferenceBase)) {
            return false;
        }
        PropertyReferenceBase that = (PropertyReferenceBase) other;
        return owner == that.owner && name.equals(that.name) && signature.equals(that.signature)
                && (receiver == null ? that.receiver == null : receiver.equals(that.receiver));
    }

    @Override
    public int hashCode() {
        return ((owner == null ? 0 : owner.hashCode()) * 31 + name.hashCode()) * 31 + signature.hashCode();
    }

    @Override
    public String toString() {
        return "property " + name + " (Kotlin reflection is not available)";
    }
}
