/*
 * Provides one shared BiConsumerFunction whose fail throws the exception DialogUtils.newException
 * builds from its first argument and ignores the second. Loading the class also registers
 * annotation bindings with Registry.
 */
package app.core;

public final class ExceptionThrowingAction implements BiConsumerFunction {
    public static final ExceptionThrowingAction INSTANCE = new ExceptionThrowingAction();

    static {
        Registry.register(StringFormatter.bind(AnnotationMarker.class, Registry.wrap(StringFormatter.bind(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)));
    }

    @Override // app.core.BiConsumerFunction
    public final void fail(Object obj, Object obj2) {
        throw DialogUtils.newException(obj);
    }
}
