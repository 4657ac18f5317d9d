/*
 * A singleton two-argument handler that never returns normally: each call throws the error
 * DialogUtils builds from the first argument, and the second argument is ignored.
 */
package app.core;

public final class ClassRefThrowerA implements BiConsumerFunction {
    public static final ClassRefThrowerA INSTANCE = new ClassRefThrowerA();

    static {
        // Loading the class registers AnnotationMarker entries nested seven deep, with
        // ProtobufAnnotation(1) innermost and each outer level wrapping the previous one with
        // indices 2 to 7.
        Registry.build(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void handle(Object target, Object value) {
        throw DialogUtils.newError(target);
    }
}
