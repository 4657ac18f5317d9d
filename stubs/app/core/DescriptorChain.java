// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor properties, the tagged nesting step and the registration of a descriptor.
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

public final class DescriptorChain {
    private static final List<Object> DESCRIPTORS = new ArrayList<>();

    private DescriptorChain() {
    }

    /** Pairs the properties with the field tag that follows them. */
    public static Object append(Object properties, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, properties);
    }

    /** Keeps a finished descriptor. */
    public static void build(Object descriptor) {
        synchronized (DESCRIPTORS) {
            DESCRIPTORS.add(descriptor);
        }
    }
}
