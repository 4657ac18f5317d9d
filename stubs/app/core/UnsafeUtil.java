// Stand-in for a renamed holder of the bundled protobuf-lite runtime (UnsafeUtil): whether the code runs on Android
// and whether sun.misc.Unsafe can reach direct ByteBuffer memory.
package app.core;

import java.lang.reflect.Field;
import java.nio.Buffer;

public final class UnsafeUtil {
    public static final boolean IS_ANDROID = classExists("libcore.io.Memory");
    public static final boolean HAS_UNSAFE_BYTEBUFFER_OPERATIONS = classExists("sun.misc.Unsafe") && bufferAddressField() != null;

    private UnsafeUtil() {
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    private static Field bufferAddressField() {
        try {
            Field field = Buffer.class.getDeclaredField("address");
            return field.getType() == long.class ? field : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
