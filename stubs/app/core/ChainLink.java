// Stand-in for a renamed R8-merged static helper: CameraX's UseCaseConfig.getCaptureType and the field-descriptor
// property helpers of firebase-encoders (an annotation under its type, a tagged nesting step).
package app.core;

import java.util.AbstractMap;
import java.util.HashMap;

public final class ChainLink {

    private ChainLink() {
    }

    /** The capture type a use case config declares (UseCaseConfig.getCaptureType). */
    public static UseCaseType of(Resolution config) {
        return (UseCaseType) config.retrieveOption(CameraKeys.CAPTURE_TYPE);
    }

    /** A property map holding the one annotation under its annotation type. */
    public static HashMap link(Class annotationType, Object annotation) {
        HashMap map = new HashMap();
        map.put(annotationType, annotation);
        return map;
    }

    /** Pairs a property map with the field tag that follows it. */
    public static Object indexed(Object properties, int tag) {
        return new AbstractMap.SimpleImmutableEntry<>(tag, properties);
    }
}
