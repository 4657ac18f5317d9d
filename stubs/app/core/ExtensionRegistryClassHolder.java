// Stand-in for a renamed holder of the bundled protobuf-lite runtime (ExtensionRegistryFactory): the full
// ExtensionRegistry class when the full runtime is present, else null.
package app.core;

public final class ExtensionRegistryClassHolder {
    public static final Class registryClass = find();

    private ExtensionRegistryClassHolder() {
    }

    private static Class find() {
        try {
            return Class.forName("com.google.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
