/*
 * Message type holding one boolean flag around a single default instance, which the static
 * initializer creates and registers under the class; newBuilder and dynamicMethod serve builders
 * and objects tied to it.
 */
package app.core;

public final class BooleanFlagMessage
extends GeneratedMessageBase {
    private static final BooleanFlagMessage DEFAULT_INSTANCE;
    private int bitField0;
    private boolean enabled_;
    private int bitField1;

    public static void setEnabled(BooleanFlagMessage message) {
        // Only turns the flag on, also setting bit value 2 in bitField0.
        message.bitField0 |= 2;
        message.enabled_ = true;
    }

    public static BooleanFlagMessageBuilder newBuilder() {
        return (BooleanFlagMessageBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int n) {
        // n 1 gives (byte)1, 3 the info, 4 a new message, 5 a builder, 6 the default instance, and
        // any other n, such as 2 or 7, null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new BooleanFlagMessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new BooleanFlagMessage();
            }
            case 2: {
                Object[] objectArray = new Object[]{"", "", ""};
                MessageInfoData info = new MessageInfoData(DEFAULT_INSTANCE, "", objectArray);
                return info;
            }
            case 0: 
        }
        return (byte)1;
    }

    static {
        BooleanFlagMessage booleanFlagMessage;
        DEFAULT_INSTANCE = booleanFlagMessage = new BooleanFlagMessage();
        ProtoMessage.registerDefaultInstance(BooleanFlagMessage.class, booleanFlagMessage);
    }
}
