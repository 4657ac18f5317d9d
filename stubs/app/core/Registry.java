// Stand-in for R8-merged static helpers of firebase-encoders: collects the field descriptors built in static initializers.
package app.core;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Holds the descriptors registered by the classes' static initializers. */
public final class Registry {

    private static final List<Object> DESCRIPTORS = new ArrayList<>();

    private Registry() {
    }

    /** Adds a finished descriptor. */
    public static void register(Object descriptor) {
        synchronized (DESCRIPTORS) {
            DESCRIPTORS.add(descriptor);
        }
    }

    public static void build(Object descriptor) {
        register(descriptor);
    }

    public static void d(Object descriptor) {
        register(descriptor);
    }

    /** A property set keyed by its annotation type. */
    public static Object wrap(Class<?> type, Object value) {
        return Collections.singletonMap(type, value);
    }

    private static Map.Entry<Integer, Object> tagged(Object inner, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, inner);
    }

    /** Pairs a property set with the field tag that follows it. */
    public static Object wrap(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object withLevel(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object tag(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object nest(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object withTag(Object inner, int tag) {
        return tagged(inner, tag);
    }

    public static Object withIndex(Object inner, int tag) {
        return tagged(inner, tag);
    }
}
