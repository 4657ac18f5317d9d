// Stand-in for a renamed class of a generated protobuf-lite message (the key-config sub-message of ProtoConfig3).
package app.core;

/** A sub-message of ProtoConfig3; its fields are not known to this copy (the message info is blank). */
public final class KeyConfig extends GeneratedMessageBase {
    private static final KeyConfig DEFAULT_INSTANCE = new KeyConfig();

    static {
        registerDefaultInstance(KeyConfig.class, DEFAULT_INSTANCE);
    }

    public static KeyConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        switch (method) {
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case NEW_MUTABLE_INSTANCE:
                return new KeyConfig();
            case NEW_BUILDER:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
