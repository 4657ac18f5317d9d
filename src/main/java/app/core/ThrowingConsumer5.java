/*
 * A consumer whose accept always ends by throwing the exception that DialogUtils builds from the
 * first argument. Loading the class also registers an entry with Registry.
 */
package app.core;

public final class ThrowingConsumer5 implements BiConsumerFunction {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        Registry.register(StringFormatter.entryOf(AnnotationMarker.class, new ProtobufAnnotation(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw DialogUtils.createException(first);
    }
}
