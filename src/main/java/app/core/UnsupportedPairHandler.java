package app.core;

/**
 * Shared handler whose class initialization registers nested RegisteredType wrappers, and whose
 * accept throws from DialogUtils.unexpected for any pair.
 */
public final class UnsupportedPairHandler implements BiConsumerFunction {
    public static final UnsupportedPairHandler INSTANCE = new UnsupportedPairHandler();

    static {
        // Runs once at class initialization, after INSTANCE is created, because static
        // initializers run in text order.
        Registry.register(StringFormatter.pair(RegisteredType.class, Registry.wrap(StringFormatter.pair(RegisteredType.class, Registry.wrap(StringFormatter.pair(RegisteredType.class, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw DialogUtils.unexpected(object);
    }
}
