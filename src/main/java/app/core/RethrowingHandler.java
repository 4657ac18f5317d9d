/*
 * Shared BiConsumerFunction that always throws: accept converts its first argument with
 * DialogUtils.toThrowable and throws the result, ignoring the second argument.
 */
package app.core;

public final class RethrowingHandler implements BiConsumerFunction {
    public static final RethrowingHandler INSTANCE = new RethrowingHandler();

    static {
        // At class load, builds five nested FieldMarker entries tagged 1 through 5, with
        // FieldAnnotation(1) innermost, and seals the chain in AnnotationRegistry.
        AnnotationRegistry.seal(AnnotationChains.entry(FieldMarker.class,
                AnnotationChains.tagged(AnnotationChains.entry(FieldMarker.class,
                AnnotationChains.tagged(AnnotationChains.entry(FieldMarker.class,
                AnnotationChains.tagged(AnnotationChains.entry(FieldMarker.class,
                AnnotationChains.tagged(AnnotationChains.entry(FieldMarker.class, new FieldAnnotation(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public void accept(Object t, Object u) {
        throw DialogUtils.toThrowable(t);
    }
}
