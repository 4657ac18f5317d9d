// Stand-in for a renamed class of the Kotlin stdlib: kotlin.jvm.internal.PropertyReference1Impl.
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * A property reference with one receiver parameter. get(receiver) calls the getter named by the
 * JVM signature (e.g. "getCurrent()Ljava/lang/Object;") on the receiver, or reads the field of
 * the property's name.
 */
public class ReflectiveField extends PropertyRef {
    public ReflectiveField(Object container, String name, String signature) {
        super((DeclarationContainer) container, name, signature);
    }

    public ReflectiveField(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    public Object get(Object target) {
        String getter = signature.indexOf('(') > 0 ? signature.substring(0, signature.indexOf('(')) : null;
        try {
            if (getter != null) {
                Method method = findMethod(target.getClass(), getter);
                if (method != null) {
                    method.setAccessible(true);
                    return method.invoke(target);
                }
            }
            for (Class type = target.getClass(); type != null; type = type.getSuperclass()) {
                try {
                    Field field = type.getDeclaredField(name);
                    field.setAccessible(true);
                    return field.get(target);
                } catch (NoSuchFieldException e) {
                    // keep looking in the superclass
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read property " + name, e);
        }
        throw new IllegalStateException("No getter or field for property " + name + " in " + target.getClass());
    }

    private static Method findMethod(Class type, String name) {
        for (Class current = type; current != null; current = current.getSuperclass()) {
            for (Method method : current.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == 0) {
                    return method;
                }
            }
        }
        return null;
    }
}
