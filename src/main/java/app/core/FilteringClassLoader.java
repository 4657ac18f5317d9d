package app.core;

import dalvik.system.PathClassLoader;

public final class FilteringClassLoader extends PathClassLoader {
    public FilteringClassLoader(String str, ClassLoader classLoader) {
        super(str, classLoader);
    }

    // Looks in this loader's own path first for everything outside java.* and android.*
    @Override
    public final Class loadClass(String str, boolean z) throws ClassNotFoundException {
        // java.* and android.* always go to the parent, so this path can never shadow platform
        // classes.
        if (!str.startsWith("java.") && !str.startsWith("android.")) {
            try {
                // A miss falls through to normal parent delegation, so classes absent from this
                // path still load.
                return findClass(str);
            } catch (ClassNotFoundException unused) {
            }
        }
        return super.loadClass(str, z);
    }
}
