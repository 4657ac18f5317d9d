// Stand-in for a renamed class of the bundled ExoPlayer (DefaultExtractorsFactory.ExtensionLoader).
package app.core;

import java.lang.reflect.Constructor;

/** Finds the constructor of an optional extractor extension class by name. */
public final class ExtensionLoader {
    public final String className;

    public ExtensionLoader(String className) {
        this.className = className;
    }

    /** The public no-argument-list constructor of the extension; ClassNotFoundException when absent. */
    public Constructor getConstructor() throws ClassNotFoundException, NoSuchMethodException {
        Class<?> type = Class.forName(className);
        return type.getConstructor(int.class);
    }
}
