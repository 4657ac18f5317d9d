// Stand-in for a renamed class of a generated protobuf-lite message (the ads device-signal message that takes one long value).
package app.core;

/** A message with one long value. */
public final class DeviceInfoMessage extends GeneratedMessageBase {
    private static final DeviceInfoMessage DEFAULT_INSTANCE = new DeviceInfoMessage();

    private long value;
    private int bitField0_;

    static {
        registerDefaultInstance(DeviceInfoMessage.class, DEFAULT_INSTANCE);
    }

    public final long getValue() {
        return this.value;
    }

    public static void setValue(DeviceInfoMessage message, long value) {
        message.bitField0_ |= 1;
        message.value = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, DeviceInfoMessage::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
