// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor properties (an annotation under its type) and the tagged nesting step.
package app.core;

import java.util.AbstractMap;
import java.util.HashMap;

public final class AnnotationMaps {
    private AnnotationMaps() {
    }

    /** A property map holding the annotation under its annotation type. */
    public static Object withType(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }

    /** Pairs the properties with the field tag that follows them. */
    public static Object withIndex(Object properties, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, properties);
    }
}
