/*
 * Declares a message type with version, count and three RuleMessage fields, whose dynamicMethod
 * answers the base class's requests: initialization state, schema info, a new instance, a builder,
 * the default instance and a lazily built parser.
 */
package app.core;

public final class ProtoConfigMessage extends GeneratedMessageBase {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SIX = 6;

    private static final ProtoConfigMessage DEFAULT_INSTANCE;
    private int bitField;
    private int version_;
    private int count_;
    private RuleMessage primaryRule_;
    private RuleMessage secondaryRule_;
    private RuleMessage tertiaryRule_;
    private static volatile MessageParser PARSER;
    private ProtoList unknownFields = ProtoArrayList.EMPTY;

    static {
        ProtoConfigMessage sDefaultInstance = new ProtoConfigMessage();
        DEFAULT_INSTANCE = sDefaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoConfigMessage.class, sDefaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase message) {
        // The int is mapped through StringUtil.ordinalOf before dispatch; case 0 always reports
        // initialized, and any value with no case reaches throw null, which raises a
        // NullPointerException.
        switch(StringUtil.ordinalOf(method)) {
            case 0:
                return Byte.valueOf((byte)1);
            case 2:
                Object[] objectInfo2 = {"", "", "", "", "", "", RuleMessage.class, ""};
                RawMessageInfo2 messageInfo2 = new RawMessageInfo2(DEFAULT_INSTANCE, "", objectInfo2);
                return messageInfo2;
            case 3:
                return new ProtoConfigMessage();
            case 4:
                ProtoWrapper builder = new ProtoWrapper(DEFAULT_INSTANCE);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER lets the unlocked read see a fully
                // built parser, and the second read under the class lock keeps two threads from
                // each creating one.
                MessageParser parser = PARSER;
                if(parser == null) {
                    synchronized(ProtoConfigMessage.class) {
                        parser = PARSER;
                        if(parser == null) {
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
}
