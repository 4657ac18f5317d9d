/*
 * A singleton two-argument consumer that never returns normally. It throws the value
 * RuntimeHelpers.toThrowable makes from the first argument and ignores the second. Loading the
 * class also runs a static block that builds a nested set of annotation property maps.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

public final class CameraCompatDefaults implements BiConsumerFunction
{
    public static final CameraCompatDefaults INSTANCE = new CameraCompatDefaults();

    @Override
    public final void accept(final Object o, final Object o2) {
        // RuntimeHelpers.toThrowable decides the exception type, so a caller sees whatever that
        // helper makes of o.
        throw RuntimeHelpers.toThrowable(o);
    }
    
    static {
        // Nests eleven single-property maps keyed by AnnotationMarker: the innermost holds
        // ProtobufAnnotation(1), and each level out is tagged 2 up to 11.
        final HashMap properties = PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11));
        // Makes an unmodifiable view of a copy of the nested map, so the view does not change if
        // properties is changed.
        Collections.unmodifiableMap(new HashMap(properties));
    }
}
