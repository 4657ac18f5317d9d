/*
 * Looks up libcore.io.Memory and org.robolectric.Robolectric by name once, at class load; any
 * Throwable from a lookup counts as absent. isAndroidRuntime is true only when the first class
 * loads and the second does not.
 */
package app.core;

public abstract class RuntimeEnvironment {
    public static final Class memoryClass;
    public static final boolean robolectricPresent;

    static {
        Class robolectricClass = null;
        Class libcoreMemoryClass = null;
        try {
            libcoreMemoryClass = Class.forName("libcore.io.Memory");
        }
        catch (Throwable throwable) {
        }
        memoryClass = libcoreMemoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        }
        catch (Throwable throwable) {
        }
        robolectricPresent = robolectricClass != null;
    }

    public static boolean isAndroidRuntime() {
        return memoryClass != null && !robolectricPresent;
    }
}
