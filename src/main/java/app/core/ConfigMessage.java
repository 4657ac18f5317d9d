/*
 * Message type holding one settings sub-message and a set of int fields. A shared default instance
 * is created and registered when the class loads. dispatch answers requests by index with that
 * instance, a fresh instance, wrappers around it, or a lazily created parser. getSettings never
 * returns null.
 */
package app.core;

public final class ConfigMessage extends GeneratedMessageBase {
    private static final ConfigMessage DEFAULT_INSTANCE;
    private ConfigSubMessage subMessage;

    /**
     * Volatile so that the double-checked creation in dispatch publishes a fully built parser to
     * other threads.
     */
    private static volatile MessageParser parser;

    static
    {

        DEFAULT_INSTANCE = new ConfigMessage();
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase arg) {
        // Index 0 returns (byte)1, 2 a RawMessageInfo2 over the default instance, 3 a new empty
        // message, 4 a ProtoWrapper of the default, 5 the default itself, and 6 the shared parser.
        // Any other index, including 1, reaches throw null, which raises NullPointerException.
        int methodIndex = DialogUtils2.ordinalOf(method);
        if (methodIndex != 0) {
            if (methodIndex != 2) {
                if (methodIndex != 3) {
                    if (methodIndex != 4) {
                        if (methodIndex != 5) {
                            if (methodIndex != 6) {
                                throw null;
                            }
                            else {
                                MessageParser parser = ConfigMessage.parser;
                                if (parser == null) {
                                    Class<ConfigMessage> clazz = ConfigMessage.class;
                                    synchronized (clazz) {
                                        // Re-read under the class lock so that two threads which
                                        // both saw null still create only one parser.
                                        parser = ConfigMessage.parser;
                                        if (parser == null) {
                                            parser = new DefaultMessageParser();
                                            ConfigMessage.parser = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new ProtoWrapper(DEFAULT_INSTANCE);
                }
                return new ConfigMessage();
            }
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] { "", "", MessageFields.INSTANCE, "", MessageFields.INSTANCE, "", "", "", "", "", "", "", "", "" });
        }
        return (byte)1;
    }
    public static final int METHOD_CODE_1 = 1;
    public static final int METHOD_CODE_2 = 2;
    public static final int METHOD_CODE_3 = 3;
    public static final int METHOD_CODE_4 = 4;
    public static final int METHOD_CODE_5 = 5;
    public static final int METHOD_CODE_6 = 6;
    public static final int METHOD_CODE_7 = 7;
    public static final int METHOD_CODE_8 = 8;
    public static final int METHOD_CODE_9 = 9;
    public static final int METHOD_CODE_10 = 10;
    public static final int METHOD_CODE_11 = 11;

    /** The settings sub-message, or its default instance when unset. */
    public final ConfigSubMessage getSettings() {
        return this.subMessage != null ? this.subMessage : ConfigSubMessage.DEFAULT_INSTANCE;
    }

    public static void setSettings(ConfigMessage message, ConfigSubMessage settings) {
        // Calling getClass on a null settings throws NullPointerException before the field is
        // touched, so this setter never stores null.
        settings.getClass();
        message.subMessage = settings;
    }

    /**
     * Both limits start at 1000; the remaining int fields start at 0.
     */
    private int initialLimit = 1000;
    private int defaultLimit = 1000;
    private int valueA;
    private int valueB;
    private int flags;
    private int valueU;
    private int valueV;
    private int valueW;
    private int valueX;
    private int valueY;
    private int valueZ;
}
