/*
 * Loading the class registers a formatter for Marker14, and invoke throws the error that
 * Errors.unexpected builds from its first argument.
 */
package app.core;

public final class ThrowingHandler implements BiConsumerFunction {
    public static final ThrowingHandler INSTANCE = new ThrowingHandler();

    static {
        Registry.register(StringFormatter.forType(Marker14.class, new ProtobufTag(1)));
    }

    @Override // app.core.BiConsumerFunction
    public final void invoke(Object value, Object other) {
        throw Errors.unexpected(value);
    }
}
