// Stand-in for a renamed static helper of firebase-encoders: the property map of a field descriptor
// (annotation type to annotation).
package app.core;

import java.util.HashMap;

public final class PropertyMaps {

    private PropertyMaps() {
    }

    /** A map holding the one property under its annotation type. */
    public static HashMap singleProperty(Class annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }
}
