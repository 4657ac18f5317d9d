/*
 * A message type with one string field, value_, which starts empty. Its single shared default
 * instance is registered with the base class when the class loads. dynamicMethod answers the base
 * class by ordinal: it returns a byte of 1, schema info, a new instance, a copy built on the
 * default, the default itself, or a parser created on first use.
 */
package app.core;

public final class ConfigMessage2 extends GeneratedMessageBase {
    private static volatile MessageParser PARSER;
    private static final ConfigMessage2 DEFAULT_INSTANCE = new ConfigMessage2();
    private String value_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase abstractMessage) {
        int x = DialogUtils2.toOrdinal(i);
        if (x == 0) {
            return (byte) 1;
        }
        if (x == 2) {
            Object[] objectArr = {""};
            ConfigMessage2 defaultInstance = ConfigMessage2.DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objectArr);
        }
        if (x != 3) {
            if (x != 4) {
                if (x != 5) {
                    if (x != 6) {
                        // Any ordinal not handled above, ordinal 1 included, ends in throw null,
                        // which raises a NullPointerException.
                        throw null;
                    }
                    // Double-checked locking: the volatile PARSER is read once outside the lock
                    // and again inside it, so concurrent first calls still create only one parser.
                    MessageParser locallyCachedParser = ConfigMessage2.PARSER;
                    if (locallyCachedParser == null) {
                        synchronized (ConfigMessage2.class) {
                            locallyCachedParser = ConfigMessage2.PARSER;
                            if (locallyCachedParser == null) {
                                locallyCachedParser = new ConfigMessage2DefaultMessageParser();
                                ConfigMessage2.PARSER = locallyCachedParser;
                            }
                        }
                    }
                    return locallyCachedParser;
                }
                return ConfigMessage2.DEFAULT_INSTANCE;
            }
            return new MessageCopy(ConfigMessage2.DEFAULT_INSTANCE);
        }
        return new ConfigMessage2();
    }
}
