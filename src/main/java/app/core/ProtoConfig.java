/*
 * Protobuf-lite style message holding two int fields and a bit field, with its default instance
 * built and registered once in the static block. The message runtime calls dynamicMethod with an
 * index to get the initialization flag, message info, a new instance, a ProtoWrapper, the default
 * instance or the shared parser.
 */
package app.core;

public final class ProtoConfig extends GeneratedMessageBase {
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    private static volatile MessageParser parser = null;
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField0_;
    private int firstValue_;
    private int secondValue_;

    static {
        ProtoConfig protoConfig = new ProtoConfig();
        DEFAULT_INSTANCE = protoConfig;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig.class, protoConfig);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase messageLite) {
        // Indexes 0, 2, 3, 4, 5 and 6 are answered; any other index reaches throw null, which
        // raises NullPointerException.
        int x = StringUtil.toIndex(i);
        if (x == 0) {
            return (byte) 1;
        }
        if (x == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (x == 3) {
            return new ProtoConfig();
        }
        if (x == 4) {
            return new ProtoWrapper(DEFAULT_INSTANCE);
        }
        if (x == 5) {
            return DEFAULT_INSTANCE;
        }
        if (x == 6) {
            // Double-checked locking on the volatile field creates at most one parser and lets
            // other threads see it fully built.
            MessageParser messageParser = parser;
            if (messageParser == null) {
                synchronized (ProtoConfig.class) {
                    messageParser = parser;
                    if (messageParser == null) {
                        messageParser = new DefaultMessageParser();
                        parser = messageParser;
                    }
                }
            }
            return messageParser;
        }
        throw null;
    }

    public static ProtoConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
