/*
 * Singleton handler that throws its first argument after conversion by DialogUtils.toThrowable and
 * ignores the second; class loading also performs a Registry registration.
 */
package app.core;

public final class ExceptionRethrower2 implements BiConsumerFunction {
    public static final ExceptionRethrower2 INSTANCE;

    static {
        INSTANCE = new ExceptionRethrower2();
        Registry.register(StringFormatter.of(AnnotationMarker.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void handle(Object obj, Object other) {
        throw DialogUtils.toThrowable(obj);
    }
}
