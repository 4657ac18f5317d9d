/*
 * A shared BiConsumerFunction whose accept always throws the exception DialogUtils.toException
 * builds from the first argument, ignoring the second; loading the class also runs a Registry
 * registration.
 */
package app.core;

public final class ThrowingConsumer implements BiConsumerFunction {
    public static final ThrowingConsumer INSTANCE;

    @Override
    public final void accept(Object obj, Object obj2) {
        throw DialogUtils.toException(obj);
    }

    static {
        ThrowingConsumer throwingConsumer = new ThrowingConsumer();
        INSTANCE = throwingConsumer;
        Registry.register(StringFormatter.of(AnnotationMarker.class, Registry.withTag(StringFormatter.of(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)));
    }
}
