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
        return answer(method, KeyConfig::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
