/*
 * A singleton consumer that always throws the value RuntimeHelpers.toThrowable makes from its
 * first argument. Its static block builds a two-level annotation descriptor with tags 1 and 2.
 */
package app.core;

public final class ErrorRethrower implements BiConsumerFunction
{
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    static {
        final Class<AnnotationMarker> markerClass = AnnotationMarker.class;
        DescriptorBuilder.build(PropertyMaps.singleProperty(AnnotationMarker.class, DescriptorBuilder.tagged(PropertyMaps.singleProperty(markerClass, new ProtobufAnnotation(1)), 2)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        throw RuntimeHelpers.toThrowable(o);
    }
}
