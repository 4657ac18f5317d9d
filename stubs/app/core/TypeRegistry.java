// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor registration.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects field descriptors built in static initializers. */
public final class TypeRegistry {

    private static final List<Object> DESCRIPTORS = new ArrayList<>();

    private TypeRegistry() {
    }

    /** Keeps a finished descriptor. */
    public static void register(Object descriptor) {
        synchronized (DESCRIPTORS) {
            DESCRIPTORS.add(descriptor);
        }
    }
}
