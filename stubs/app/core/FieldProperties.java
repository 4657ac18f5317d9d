// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor properties.
package app.core;

import java.util.HashMap;

/** Builds descriptor property maps. */
public final class FieldProperties {

    private FieldProperties() {
    }

    /** A property map holding the annotation under its type. */
    public static Object with(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }
}
