/*
 * Supplies a process-wide extension registry, created on first request and cached in a volatile
 * field. getGlobalInstance uses double-checked locking: a read without the lock first, then a
 * locked re-check. The locked path tries a reflective getEmptyRegistry on the holder's class and
 * otherwise falls back to the static empty registry.
 */
package app.core;

import java.util.Collections;

public final class ExtensionRegistryLite {
    public static volatile ExtensionRegistryLite defaultInstance;
    public static final ExtensionRegistryLite emptyRegistry;

    static {
        try {
            // Only the side effect of loading the class matters; if it is absent, that is ignored.
            Class.forName("androidx.datastore.preferences.protobuf.Extension");
        } catch (ClassNotFoundException unused) {
        }
        ExtensionRegistryLite extensionRegistryLite = new ExtensionRegistryLite();
        Collections.emptyMap();
        emptyRegistry = extensionRegistryLite;
    }

    public static ExtensionRegistryLite getGlobalInstance() {
        ExtensionRegistryLite extensionRegistryLite;
        ExtensionRegistryLite extensionRegistryLite2 = defaultInstance;
        if (extensionRegistryLite2 != null) {
            return extensionRegistryLite2;
        }
        synchronized (ExtensionRegistryLite.class) {
            extensionRegistryLite = defaultInstance;
            if (extensionRegistryLite == null) {
                Class cls = ExtensionRegistryClassHolder.registryClass;
                boolean loaded = false;
                if (cls != null) {
                    try {
                        // A wrong return type also ends in the catch and the fallback, but a null
                        // return counts as loaded, leaves defaultInstance null and makes the next
                        // call try again.
                        extensionRegistryLite = (ExtensionRegistryLite) cls.getDeclaredMethod("getEmptyRegistry", null).invoke(null, null);
                        loaded = true;
                    } catch (Exception unused) {
                    }
                }
                // Falls back to the built-in empty registry when reflection is unavailable or fails
                if (!loaded) {
                    extensionRegistryLite = emptyRegistry;
                }
                defaultInstance = extensionRegistryLite;
            }
        }
        return extensionRegistryLite;
    }
}
