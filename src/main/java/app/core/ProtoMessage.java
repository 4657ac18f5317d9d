package app.core;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER = null;
    private int bitField0_;
    private ProtoConfig config;
    private int field1_;

    public ProtoMessage() {
    }

    public int getField1() {
        return this.field1_;
    }

    public static ProtoMessage parseFrom(SerializedKeyMaterial data, Sink input) throws InvalidProtoException {
        return (ProtoMessage) GeneratedMessageBase.parseFrom(DEFAULT_INSTANCE, data, input);
    }

    public ProtoConfig getConfig() {
        ProtoConfig protoConfig = this.config;
        return protoConfig == null ? ProtoConfig.getDefaultInstance() : protoConfig;
    }

    public static void setConfig(ProtoMessage message, ProtoConfig value) {
        message.config = value;
        message.bitField0_ |= 1;
    }

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase instance) {
        switch (StringFormatter.methodCode(method)) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage.class) {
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

    static {
        ProtoMessage defaultInstance = new ProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, defaultInstance);
    }

    public static MessageParser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
