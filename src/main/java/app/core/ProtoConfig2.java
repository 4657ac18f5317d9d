package app.core;

/**
 * A generated protocol-buffer message holding two int fields, level and mode. Shared behaviour
 * comes from GeneratedMessageBase, and dynamicMethod answers its requests by ordinal: a byte 1,
 * message info, a new instance, a builder, the shared default instance, or the parser. The default
 * instance is created and registered in the static block before any of these can be used.
 */
public final class ProtoConfig2 extends GeneratedMessageBase {

    private static final ProtoConfig2 DEFAULT_INSTANCE;
    private int level_;
    private int mode_;
    private static volatile MessageParser PARSER;

    static {
        ProtoConfig2 obj = new ProtoConfig2();
        DEFAULT_INSTANCE = obj;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig2.class, obj);
    }

    public static ProtoConfig2Builder newBuilder() {
        return (ProtoConfig2Builder) DEFAULT_INSTANCE.newBuilderForType();
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase obj) {
        switch (DialogUtils2.methodOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new ProtoConfig2();
            case 4:
                return new ProtoConfig2Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser is created at most once by double-checked locking. PARSER is
                // volatile, so a thread that sees it non-null also sees it fully built.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getLevel() {
        return level_;
    }

    public final int getMode() {
        return mode_;
    }

    /**
     * Static and package-facing, so a builder can set the field directly on its message.
     */
    public static void setLevel(ProtoConfig2 message, int level) {
        message.level_ = level;
    }

    public static ProtoConfig2 parseFrom(SerializedKeyMaterial input, Sink registry) throws ProtoParseException {
        return (ProtoConfig2) GeneratedMessageBase.parseFromInternal(DEFAULT_INSTANCE, input, registry);
    }
}
