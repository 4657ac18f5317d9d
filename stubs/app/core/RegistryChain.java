// Stand-in for R8-merged static helpers of firebase-encoders: the tagged nesting step of field-descriptor
// properties, and the registration of a finished descriptor.
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public final class RegistryChain {
    private static final List<Object> DESCRIPTORS = new ArrayList<>();

    private RegistryChain() {
    }

    /** Pairs the properties with the field tag that follows them. */
    public static Object withTag(Object properties, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, properties);
    }

    /** Keeps a finished descriptor. */
    public static void build(Object descriptor) {
        synchronized (DESCRIPTORS) {
            DESCRIPTORS.add(descriptor);
        }
    }
}
