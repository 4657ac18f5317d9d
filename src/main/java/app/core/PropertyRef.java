/*
 * Property reference that serves as its own reflected form. invoke delegates to get, which here
 * resolves the reflected accessor and then throws NullPointerException unless a subclass overrides
 * it.
 */
package app.core;

public class PropertyRef extends PropertyReferenceBase implements PropertyAccessor {
    @Override
    public final CallableDescriptor computeReflected() {
        // Null-checks the shared reflection factory before returning this object.
        ReflectionHolder.factory.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        return get();
    }

    @Override
    public Object get() {
        ensureResolved();
        throw null;
    }

    @Override
    public final void ensureResolved() {
        ((PropertyAccessor) getReflected()).ensureResolved();
    }

    public PropertyRef(DeclarationContainer container, String str, String str2) {
        // The last argument is 1 when the container isn't a ClassDescriptor and 0 when it is. The
        // other constructors pass 1 or an explicit value.
        super(Sentinel.INSTANCE, container.getJavaClass(), str, str2, !((Object) container instanceof ClassDescriptor) ? 1 : 0);
    }

    /** A reference to the named property of the owner class, without a receiver or signature. */
    public PropertyRef(Class owner, String name) {
        super(Sentinel.INSTANCE, owner, name, "", 1);
    }

    public PropertyRef(Object receiver, Class owner, String str, String str2, int flags) {
        super(receiver, owner, str, str2, flags);
    }
}
