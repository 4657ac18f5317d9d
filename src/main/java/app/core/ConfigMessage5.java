/*
 * A message type holding one optional settings field and a bit mask that records whether that
 * field was set. The static block creates the single shared default instance and registers it with
 * GeneratedMessageBase. newBuilder and dynamicMethod both work from that default instance.
 * dynamicMethod serves as a dispatcher: an operation code picks whether it returns a marker byte,
 * message info, a fresh instance, a builder, the default instance or the shared parser.
 */
package app.core;

public final class ConfigMessage5 extends GeneratedMessageBase {
    private static final ConfigMessage5 DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private int bitField0_;
    private ConfigSettings configSettings_;

    static {
        // The default instance must exist before newBuilder or dynamicMethod run, because both
        // read DEFAULT_INSTANCE; class initialization guarantees this order.
        ConfigMessage5 configMessage5 = new ConfigMessage5();
        DEFAULT_INSTANCE = configMessage5;
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage5.class, configMessage5);
    }

    public static ObservableBridge newBuilder() {
        return (ObservableBridge) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes the field and sets bit 1 of bitField0_ to mark it present; a null value still sets
     * the bit.
     */
    public static void setSettings(ConfigMessage5 message, ConfigSettings value) {
        message.configSettings_ = value;
        message.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedmessagebase) {
        // The raw code is first mapped by DialogUtils2.switchIndex, and the branches test the
        // mapped value: 0 gives byte 1, 2 message info, 3 a new empty message, 4 a builder, 5 the
        // default instance, 6 the parser; any other value reaches the throw.
        int i1 = DialogUtils2.switchIndex(i);
        if (i1 != 0) {
            if (i1 != 2) {
                if (i1 != 3) {
                    if (i1 != 4) {
                        if (i1 != 5) {
                            if (i1 != 6) {
                                throw null;
                            }
                            // Double-checked locking: the volatile PARSER field lets the unlocked
                            // read see a fully built parser, and the second check inside the lock
                            // stops two threads from each creating one.
                            MessageParser messageParser = ConfigMessage5.PARSER;
                            if (messageParser == null) {
                                synchronized (ConfigMessage5.class) {
                                    messageParser = ConfigMessage5.PARSER;
                                    if (messageParser == null) {
                                        messageParser = new DefaultMessageParser();
                                        ConfigMessage5.PARSER = messageParser;
                                    }
                                }
                            }
                            return messageParser;
                        }
                        return ConfigMessage5.DEFAULT_INSTANCE;
                    } else {
                        return new ObservableBridge(ConfigMessage5.DEFAULT_INSTANCE);
                    }
                } else {
                    return new ConfigMessage5();
                }
            } else {
                Object[] objectArr = {"", ""};
                ConfigMessage5 defaultInstance = ConfigMessage5.DEFAULT_INSTANCE;
                return new RawMessageInfo2(defaultInstance, "", objectArr);
            }
        } else {
            return (byte) 1;
        }
    }
}
