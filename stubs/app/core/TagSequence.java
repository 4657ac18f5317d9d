// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor registration.
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;

/** Collects field descriptors built in static initializers. */
public final class TagSequence {

    private static final List<Object> DESCRIPTORS = new ArrayList<>();

    private TagSequence() {
    }

    /** Pairs a property set with the field tag that follows it. */
    public static Object withTag(Object inner, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, inner);
    }

    /** Keeps a finished descriptor. */
    public static void build(Object descriptor) {
        synchronized (DESCRIPTORS) {
            DESCRIPTORS.add(descriptor);
        }
    }
}
