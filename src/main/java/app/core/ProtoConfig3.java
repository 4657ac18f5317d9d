/*
 * A message holding a KeyConfig, key material and a flags int, with the presence of config tracked
 * in bit 0 of bits. One default instance is built and registered in the static block. newBuilder
 * and dynamicMethod derive builders, fresh instances and the shared parser from that default.
 */
package app.core;

public final class ProtoConfig3 extends GeneratedMessageBase {
    private static final ProtoConfig3 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private KeyConfig config;
    private SerializedKeyMaterial data = SerializedKeyMaterial.EMPTY;
    private int bits;
    private int flags;

    static {
        ProtoConfig3 protoConfig3 = new ProtoConfig3();
        DEFAULT_INSTANCE = protoConfig3;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfig3.class, protoConfig3);
    }

    public static ProtoConfig3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setData(ProtoConfig3 message, LiteralKeyMaterial data) {
        message.data = data;
    }

    public static void setConfig(ProtoConfig3 message, KeyConfig config) {
        message.config = config;
        // Bit 0 records that config was set; setData changes no bit.
        message.bits |= 1;
    }

    public static ProtoConfig3Builder newBuilder() {
        return (ProtoConfig3Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public final KeyConfig getConfig() {
        KeyConfig config = this.config;
        // An unset config reads as KeyConfig's default instance, so callers never get null here.
        return config == null ? KeyConfig.getDefaultInstance() : config;
    }

    public final SerializedKeyMaterial getData() {
        return data;
    }

    /**
     * Dispatches on StringUtil.ordinal(i). Ordinal 0 returns the boxed byte 1; ordinals 2 to 6
     * return message info, a new instance, a builder, the default instance and the parser. Any
     * other ordinal, including 1, throws a NullPointerException.
     */
    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase param) {
        MessageParser parser;
        byte b = 1;
        switch(StringUtil.ordinal(i)) {
            case 0: {
                break;
            }
            case 2: {
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            }
            case 3: {
                return new ProtoConfig3();
            }
            case 4: {
                return new ProtoConfig3Builder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking on the volatile PARSER field creates at most one parser,
                // even with concurrent first calls.
                parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoConfig3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: {
                throw null;
            }
        }
        return b;
    }

    public final int getFlags() {
        return this.flags;
    }
}
