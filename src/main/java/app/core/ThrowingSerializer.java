/*
 * Serializer whose every write throws an exception built from the value being written. Its static
 * block registers a seven-level chain of EncodedType links.
 */
package app.core;

public final class ThrowingSerializer implements BiConsumerFunction {
    public static final ThrowingSerializer INSTANCE = new ThrowingSerializer();

    static {
        // Built inside out: the innermost link wraps ProtobufAnnotation(1), each outer link adds
        // withLevel 2 through 7, and only the outermost result is registered.
        Registry.register(
                StringFormatter.link(EncodedType.class, Registry.withLevel(
                StringFormatter.link(EncodedType.class, Registry.withLevel(
                StringFormatter.link(EncodedType.class, Registry.withLevel(
                StringFormatter.link(EncodedType.class, Registry.withLevel(
                StringFormatter.link(EncodedType.class, Registry.withLevel(
                StringFormatter.link(EncodedType.class, Registry.withLevel(
                StringFormatter.link(EncodedType.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void write(Object obj, Object obj2) {
        // Nothing is written; every call ends in this exception.
        throw DialogUtils.createException(obj);
    }
}
