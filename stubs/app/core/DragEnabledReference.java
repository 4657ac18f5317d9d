// Stand-in for a renamed class of kotlin-stdlib: PropertyReference0Impl (a bound property reference).
package app.core;

import java.lang.reflect.Method;

/**
 * A reference to a property of a given object. get reads it through the getter named in the
 * JVM signature (for example "getDragEnabled()Z").
 */
public class DragEnabledReference {
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public DragEnabledReference(Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    public Object get() {
        String getter = this.signature.substring(0, this.signature.indexOf('('));
        try {
            Method method = this.owner.getMethod(getter);
            return method.invoke(this.receiver);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read property " + this.name, e);
        }
    }
}
