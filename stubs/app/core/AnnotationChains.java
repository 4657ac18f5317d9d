// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor properties.
package app.core;

import java.util.AbstractMap;
import java.util.HashMap;

/** Builds descriptor property maps. */
public final class AnnotationChains {

    private AnnotationChains() {
    }

    /** A property map holding the annotation under its type. */
    public static HashMap<Class<?>, Object> entryMap(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    /** A property map holding the annotation under its type. */
    public static Object entry(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    /** Pairs a property set with the field tag that follows it. */
    public static Object tagged(Object inner, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, inner);
    }
}
