/*
 * Provides a shared function object whose only operation always throws the exception built from
 * its first argument.
 */
package app.core;

public final class ErrorThrower2 implements BiConsumerFunction
{
    public static final ErrorThrower2 INSTANCE;
    
    static {
        INSTANCE = new ErrorThrower2();
        // Registers nested annotation wrappers with tags 2 and 3 when the class loads.
        Registry.register(StringFormatter.annotate(AnnotationMarker.class, Registry.withTag(StringFormatter.annotate(AnnotationMarker.class, Registry.withTag(StringFormatter.annotate(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)));
    }
    
    @Override
    public final void fail(final Object o, final Object o2) {
        // The second argument is ignored, and the method never returns normally.
        throw DialogUtils.create(o);
    }
}
