/*
 * Shared BiConsumerFunction whose accept always throws the throwable that DialogUtils.toThrowable
 * derives from its first argument; the value argument is ignored.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

public final class RethrowingMapHandler implements BiConsumerFunction {
    public static final RethrowingMapHandler INSTANCE = new RethrowingMapHandler();

    static {
        // Built at class load from eleven nested AnnotationMarker entry maps. ProtobufTag(1) is
        // the innermost value, and withTag wraps each outer level with the next number, up to 11.
        HashMap map = AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class,
                AnnotationRegistry.withTag(AnnotationChains.entryMap(AnnotationMarker.class, new ProtobufTag(1)), 2)),
                3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        // Copies the map into a new HashMap and wraps it read-only, so later changes to map do not
        // show through the wrapper.
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public void accept(Object k, Object v) {
        throw DialogUtils.toThrowable(k);
    }
}
