/*
 * Shared BiConsumerFunction with no fields, whose fail always throws the exception
 * DialogUtils.createException builds from its first argument; the second argument is ignored.
 */
package app.core;

public final class ThrowingConsumer3 implements BiConsumerFunction {

    public static final ThrowingConsumer3 INSTANCE = new ThrowingConsumer3();

    static {
        // Loading the class registers with Registry the FieldAnnotation maps nested with indexes 2
        // and 3 around AnnotationValue(1).
        Class<FieldAnnotation> annotationType = FieldAnnotation.class;
        Class<FieldAnnotation> sameAnnotationType = FieldAnnotation.class;
        Registry.register(AnnotationMaps.withType(FieldAnnotation.class,
                AnnotationMaps.withIndex(AnnotationMaps.withType(sameAnnotationType,
                        AnnotationMaps.withIndex(AnnotationMaps.withType(annotationType, new AnnotationValue(1)), 2)), 3)));
    }

    @Override
    public final void fail(Object obj1, Object obj2) {
        throw DialogUtils.createException(obj1);
    }
}
