/*
 * Message class in generated-message style, holding a list of key-material entries, one
 * key-material data field and two int fields, mode and level, with presence bits in bitField0 (1
 * for data, 2 for mode, 4 for level). Static setters mutate an instance directly, and
 * dynamicMethod answers the base class's ordinal requests.
 */
package app.core;

public final class SettingsProto4 extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final SettingsProto4 DEFAULT_INSTANCE = new SettingsProto4();
    private int bitField0;
    private MessageList entries = ArrayMessageList.EMPTY;
    private SerializedKeyMaterial data = SerializedKeyMaterial.EMPTY;
    private int mode = 1;
    private int level = 1;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsProto4.class, DEFAULT_INSTANCE);
    }

    public static void setData(SettingsProto4 settingsProto4, LiteralKeyMaterial keyMaterial) {
        settingsProto4.bitField0 |= 1;
        settingsProto4.data = keyMaterial;
    }

    /**
     * Stores one less than the value passed, so passing 3 stores 2.
     */
    public static void setLevel(SettingsProto4 settingsProto4, int i) {
        settingsProto4.level = i - 1;
        settingsProto4.bitField0 |= 4;
    }

    public static void setMode(SettingsProto4 settingsProto4) {
        settingsProto4.mode = 4;
        settingsProto4.bitField0 |= 2;
    }

    /**
     * Dispatches on the ordinal: it returns message info, a new instance, a builder, the shared
     * default instance, or a lazily created parser.
     */
    @Override // app.core.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase messageSetSchema) {
        int x = DialogUtils2.toOrdinal(i);
        if (x != 0) {
            if (x == 2) {
                Object[] objects = {"", "", "", "", SettingsEnums.MODE_VERIFIER, "", SettingsEnums.LEVEL_VERIFIER};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            }
            if (x == 3) {
                return new SettingsProto4();
            }
            if (x == 4) {
                return new SettingsBuilder2(DEFAULT_INSTANCE);
            }
            if (x == 5) {
                return DEFAULT_INSTANCE;
            }
            if (x != 6) {
                throw null;
            }
            // Double-checked locking on the volatile field creates at most one parser, even across
            // threads.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (SettingsProto4.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new DefaultMessageParser();
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return (byte) 1;
    }

    public static SettingsBuilder2 newBuilder() {
        return (SettingsBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addEntry(SettingsProto4 settingsProto4, LiteralKeyMaterial keyMaterial) {
        MessageList entries = settingsProto4.entries;
        // Grow into a mutable copy before adding
        if (!((AbstractMessageList) entries).mutable) {
            int size = entries.size();
            settingsProto4.entries = entries.copyWithCapacity(size + size);
        }
        settingsProto4.entries.add(keyMaterial);
    }
}
