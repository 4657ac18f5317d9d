/*
 * Message type driven through dynamicMethod. The caller passes a method code,
 * DialogUtils2.ordinalOf maps it to an ordinal, and the switch returns the matching object: an
 * initialised marker, field metadata, a fresh instance, a MessageCopy, the shared default or the
 * lazily built parser. The default instance is registered when the class loads.
 */
package app.core;

public final class SettingsMessage3 extends GeneratedMessageBase {
    public static final int KIND_FOUR = 4;
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_TWO = 2;
    private static final SettingsMessage3 DEFAULT_INSTANCE = new SettingsMessage3();
    /**
     * Volatile, so the double-checked creation in dynamicMethod hands other threads a fully built
     * parser.
     */
    private static volatile MessageParser PARSER;
    private int bitField0;
    private int bitField1;
    private String name = "";
    private SettingsData settings;
    private MessageList items = ArrayMessageList.EMPTY;

    static {
        // Static initialisers run in source order, and DEFAULT_INSTANCE is declared above this
        // block, so it already exists when it is registered here.
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage3.class, DEFAULT_INSTANCE);
    }

    @Override // app.core.GeneratedMessageBase
    public final Object dynamicMethod(final int methodToInvoke, final GeneratedMessageBase arg) {
        SettingsMessage3 defaultInstance;
        switch (DialogUtils2.ordinalOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"",

                        "", "", MessageFields.VERIFIER, "", ""};
                defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "",
                        objArr);
            case 3:
                return new SettingsMessage3();
            case 4:
                return new MessageCopy(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser protoParser = PARSER;
                if (protoParser == null) {
                    synchronized (SettingsMessage3.class) {
                        // Re-read inside the lock, so two threads that both saw null create only
                        // one parser.
                        protoParser = PARSER;
                        if (protoParser == null) {
                            protoParser = new DefaultMessageParser();
                            PARSER = protoParser;
                        }
                    }
                }
                return protoParser;
            default:
                // Ordinals without a case, including 1, end here; throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
