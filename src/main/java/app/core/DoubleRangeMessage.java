/*
 * Declares a message with two double coordinates, read only through getters, whose registered
 * shared default instance dynamicMethod hands back.
 */
package app.core;

public final class DoubleRangeMessage extends GeneratedMessageBase implements ProtoMessageOwner {
    private static final DoubleRangeMessage DEFAULT_INSTANCE = new DoubleRangeMessage();
    private int bitField0_;
    private double latitude_;
    private double longitude_;
    /**
     * Starts at 2, a value dynamicMethod never writes; the default branch sets 1 when given a
     * message and 0 for null, and case 0 returns whatever is stored.
     */
    private byte memoizedIsInitialized = 2;

    static {
        GeneratedMessageBase.registerDefaultInstance(DoubleRangeMessage.class, DEFAULT_INSTANCE);
    }

    public static DoubleRangeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase message) {
        // The argument is shifted down by one before the switch, so method 4 reaches case 3 and
        // gets a new instance, while a value with no case, such as 2, lands in the default branch.
        switch (method - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            case 2: {
                Object[] objectInfo2 = new Object[]{"", "", ""};
                String info2 = "";
                RawMessageInfo messageInfo2 = new RawMessageInfo(DoubleRangeMessage.DEFAULT_INSTANCE, info2, objectInfo2);
                return messageInfo2;
            }
            case 3: {
                return new DoubleRangeMessage();
            }
            case 4: {
                MessageBuilder builder = new MessageBuilder(DoubleRangeMessage.DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                DoubleRangeMessage doubleRangeMessage = DoubleRangeMessage.DEFAULT_INSTANCE;
                return doubleRangeMessage;
            }
            default: {
                this.memoizedIsInitialized = message == null ? (byte) 0 : (byte) 1;
                return null;
            }
        }
    }

    public final double getLatitude() {
        return this.latitude_;
    }

    public final double getLongitude() {
        return this.longitude_;
    }
}
