/*
 * A singleton handler whose handle method always throws the error DialogUtils builds from the
 * first argument and ignores the second.
 */
package app.core;

public final class ClassRefThrowerC implements BiConsumerFunction {
    public static final ClassRefThrowerC INSTANCE = new ClassRefThrowerC();

    static {
        // Loading the class registers six nested AnnotationMarker entries, from
        // ProtobufAnnotation(1) outward through indices 2 to 6.
        Registry.build(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handle(Object holders, Object instance) {
        throw DialogUtils.newError(holders);
    }
}
