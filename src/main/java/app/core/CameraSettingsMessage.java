/*
 * Message type with three level constants, a timeout defaulting to 1000 and two nested config
 * fields. A shared default instance is registered with GeneratedMessageBase when the class loads.
 * dynamicMethod returns this default instance, new instances, a wrapper or the parser, depending
 * on the requested code.
 */
package app.core;

public final class CameraSettingsMessage extends GeneratedMessageBase {
    private int bitField;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MEDIUM = 2;
    public static final int LEVEL_HIGH = 3;

    private ExtraConfig extraConfig;
    private int timeoutMs = 1000;
    private CameraConfig config;

    private static final CameraSettingsMessage DEFAULT_INSTANCE = new CameraSettingsMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(CameraSettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke,
                               GeneratedMessageBase messageSchema) {
        // The incoming code is mapped through EnumOrdinals.ordinal before dispatch; codes with no
        // returning case end at the throw null, raising NullPointerException.
        switch (EnumOrdinals.ordinal(methodToInvoke)) {
            case 0: {
                return (byte) 1;
            }
            case 1: {
            }
            break;
            case 2: {
                Object[] objects = {"", "", FieldVerifier.INSTANCE, "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE,
                        "", objects);
            }
            case 3: {
                return new CameraSettingsMessage();
            }
            case 4: {
                return new ProtoWrapper(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile PARSER is read without the lock first, and
                // at most one parser is created under the class lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (CameraSettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw null;
    }

    private static volatile MessageParser PARSER;
}
