/*
 * A message type with two optional fields, a boolean and an int, whose presence is tracked as bits
 * in bitField0. A single default instance is registered with GeneratedMessageBase when the class
 * loads, and newBuilder, getDefaultInstance and dynamicMethod all build on it.
 */
package app.core;

public final class SettingsMessage2 extends GeneratedMessageBase {
    public static final int ENABLED_FIELD_NUMBER = 1;
    public static final int COUNT_FIELD_NUMBER = 2;
    private static volatile MessageParser parser;
    private static final SettingsMessage2 DEFAULT_INSTANCE = new SettingsMessage2();
    private int bitField0;
    private boolean enabled;
    private int count;

    static {
        GeneratedMessageBase.registerDefaultInstance(SettingsMessage2.class, DEFAULT_INSTANCE);
    }

    public static void setEnabled(SettingsMessage2 settingsMessage2, boolean enabled) {
        // Bit 1 records that enabled was set, and bit 2 in setCount records that count was set.
        // The bit is raised even for a false or zero value, so setting a default value still marks
        // the field present.
        settingsMessage2.bitField0 |= 1;
        settingsMessage2.enabled = enabled;
    }

    public static void setCount(SettingsMessage2 settingsMessage2, int count) {
        settingsMessage2.bitField0 |= 2;
        settingsMessage2.count = count;
    }

    public static SettingsBuilder newBuilder() {
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // app.core.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        switch (DialogUtils2.toIndex(i)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser settingsParser = parser;
                if (settingsParser == null) {
                    // Double-checked locking on the volatile field: the lock is taken only while
                    // parser is null, and the second read inside it ensures that only one
                    // DefaultMessageParser is stored even when threads race.
                    synchronized (SettingsMessage2.class) {
                        settingsParser = parser;
                        if (settingsParser == null) {
                            settingsParser = new DefaultMessageParser();
                            parser = settingsParser;
                        }
                    }
                }
                return settingsParser;
            default:
                // Indexes without a case, such as 1, end here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
