// Stand-in for R8-merged static helpers of firebase-encoders: field-descriptor properties (an annotation under its type).
package app.core;

import java.util.HashMap;

public final class TypedValues {
    private TypedValues() {
    }

    /** A property map holding the annotation under its annotation type. */
    public static Object keyed(Class<?> type, Object value) {
        HashMap<Class<?>, Object> map = new HashMap<>();
        map.put(type, value);
        return map;
    }
}
