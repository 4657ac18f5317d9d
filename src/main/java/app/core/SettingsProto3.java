/*
 * Message class whose single default instance is created and registered with GeneratedMessageBase
 * when the class loads. dispatch answers framework requests by ordinal: it can return a fresh
 * instance, a copy object bound to the default instance, the default itself, or a shared parser.
 * The fields start from defaults, with children pointing at ProtoArrayList.EMPTY.
 */
package app.core;

public final class SettingsProto3 extends GeneratedMessageBase {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    private static final SettingsProto3 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;
    private int bitField0;
    private int value;
    private ProtoList children = ProtoArrayList.EMPTY;

    static {
        SettingsProto3 instance = new SettingsProto3();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(SettingsProto3.class, instance);
    }

    @Override
    public final Object dispatch(int i, GeneratedMessageBase generatedMessageBase) {
        switch (StringUtil.toOrdinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                // throw null raises NullPointerException, so ordinal 1 and any unlisted ordinal
                // fail.
                throw null;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldVerifiers.DEFAULT, ""});
            case 3:
                return new SettingsProto3();
            case 4:
                return new MessageCopy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The volatile read is re-checked under the class lock, so when threads race only
                // one DefaultMessageParser is stored and returned from then on.
                MessageParser defaultMessageParser = parser;
                if (defaultMessageParser == null) {
                    synchronized (SettingsProto3.class) {
                        defaultMessageParser = parser;
                        if (defaultMessageParser == null) {
                            defaultMessageParser = new DefaultMessageParser();
                            parser = defaultMessageParser;
                        }
                    }
                }
                return defaultMessageParser;
        }
    }
}
