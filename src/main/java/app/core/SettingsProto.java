/*
 * A message type with a boolean and an int field, built on GeneratedMessageBase. A shared default
 * instance is registered with the base class when the class loads. dynamicMethod answers the base
 * class's requests by index, and the static setters change a given message in place.
 */
package app.core;

public final class SettingsProto extends GeneratedMessageBase {
    /**
     * volatile, so a thread that sees PARSER non-null outside the lock also sees the fully built
     * parser.
     */
    private static volatile MessageParser PARSER;
    private static final SettingsProto DEFAULT_INSTANCE = new SettingsProto();
    private boolean firstField_;
    private int secondField_;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase message) {
        // Index 0 returns 1, 2 the raw message info, 3 a new instance, 4 a builder on the default
        // instance, 5 the default instance and 6 the parser. Any other index reaches throw null,
        // which throws NullPointerException.
        int methodIndex = CompatUtils.methodIndex(i);
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                throw null;
                            }
                            // Lazily create the parser with double-checked locking
                            MessageParser parser = PARSER;
                            if (parser == null) {
                                synchronized (SettingsProto.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new DefaultMessageParser();
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBuilder(DEFAULT_INSTANCE);
                }
                return new SettingsProto();
            }
            Object[] objects = {"", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

    public static MessageBuilder newBuilder() {
        // The builder starts from the shared default instance.
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getEnabled() {
        return this.firstField_;
    }

    public static void setEnabled(SettingsProto message, boolean value) {
        message.firstField_ = value;
    }

    public static void setLevel(SettingsProto message, int value) {
        message.secondField_ = value;
    }
}
