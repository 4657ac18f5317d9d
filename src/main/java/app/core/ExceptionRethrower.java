/*
 * Shared BiConsumerFunction whose accept always throws its first argument through
 * DialogUtils.rethrow. Loading the class also registers an annotation marker in the Registry.
 */
package app.core;

public final class ExceptionRethrower implements BiConsumerFunction {
    public static final ExceptionRethrower INSTANCE;

    @Override
    public final void accept(Object e, Object function1) {
        // The second argument is ignored.
        throw DialogUtils.rethrow(e);
    }

    static {
        INSTANCE = new ExceptionRethrower();
        Registry.register(StringFormatter.keyed(AnnotationMarker.class, new ProtobufAnnotation(1)));
    }
}
