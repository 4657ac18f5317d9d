/*
 * A singleton handler whose handle method always throws the error DialogUtils builds from its
 * first argument; loading the class registers three nested AnnotationMarker entries, indexed 1 to
 * 3.
 */
package app.core;

public final class ClassRefThrowerB implements BiConsumerFunction {
    public static final ClassRefThrowerB INSTANCE = new ClassRefThrowerB();

    static {
        Registry.build(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, Registry.withIndex(StringFormatter.entry(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void handle(Object ktClass, Object attributeWrapper) {
        throw DialogUtils.newError(ktClass);
    }
}
