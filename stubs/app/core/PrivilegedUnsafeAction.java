// Stand-in for a renamed class of Guava: the PrivilegedExceptionAction that fetches sun.misc.Unsafe.
package app.core;

import java.lang.reflect.Field;
import java.security.PrivilegedExceptionAction;

import sun.misc.Unsafe;

/** Reads the Unsafe singleton from the static field of type Unsafe. */
public final class PrivilegedUnsafeAction implements PrivilegedExceptionAction {
    @Override
    public Object run() throws Exception {
        Class<Unsafe> type = Unsafe.class;
        for (Field field : type.getDeclaredFields()) {
            field.setAccessible(true);
            Object value = field.get(null);
            if (type.isInstance(value)) {
                return type.cast(value);
            }
        }
        throw new NoSuchFieldError("the Unsafe");
    }
}
