// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor registration.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Collects field descriptors built in static initializers. */
public final class FunctionUtils {

    private static final List<Object> DESCRIPTORS = new ArrayList<>();

    private FunctionUtils() {
    }

    /** Keeps a finished descriptor. */
    public static void build(Object descriptor) {
        synchronized (DESCRIPTORS) {
            DESCRIPTORS.add(descriptor);
        }
    }
}
