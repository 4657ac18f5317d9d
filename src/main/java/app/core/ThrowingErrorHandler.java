/*
 * A shared consumer whose accept always throws the exception DialogUtils.createException builds
 * from its first argument. Loading the class registers a ProtoMarker formatter once.
 */
package app.core;

public final class ThrowingErrorHandler implements BiConsumerFunction {
    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        Class<ProtoMarker> cls = ProtoMarker.class;
        Registry.register(StringFormatter.of(ProtoMarker.class, StringFormatter.withValue(StringFormatter.of(cls, new ProtobufTag(1)), 2)));
    }

    @Override
    public final void accept(Object messageLite, Object obj) {
        throw DialogUtils.createException(messageLite);
    }
}
