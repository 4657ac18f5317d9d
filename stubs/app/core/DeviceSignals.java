// Stand-in for a renamed class of a generated protobuf-lite message: the ads device-signal message filled in by the signal tasks.
package app.core;

/** the ads device-signal message filled in by the signal tasks. The setters write the fields directly; a builder calls ensureMutable first. */
public final class DeviceSignals extends GeneratedMessageBase {
    private static final DeviceSignals DEFAULT_INSTANCE = new DeviceSignals();

    private String advertisingId_;
    private boolean adTrackingLimited_;
    private int booleanState_;
    private long bootTime_;
    private int checkedState_;
    private int connectionType_;
    private int defaultState_;
    private String deviceId_;
    private long firstIdentifier_;
    private long secondIdentifier_;
    private long firstMapTimestamp_;
    private long secondMapTimestamp_;
    private long firstTimestamp_;
    private long secondTimestamp_;
    private long reflectedLong_;
    private long sessionId_;
    private long startTime_;
    private String stringProperty_;
    private int systemSettingState_;
    private boolean markAdvertisingIdEncoded_;

    static {
        registerDefaultInstance(DeviceSignals.class, DEFAULT_INSTANCE);
    }

    public static void setAdvertisingId(DeviceSignals message, String value) {
        message.advertisingId_ = value;
    }

    public static void setAdTrackingLimited(DeviceSignals message, boolean value) {
        message.adTrackingLimited_ = value;
    }

    public static void setBooleanState(DeviceSignals message, int value) {
        message.booleanState_ = value;
    }

    public static void setBootTime(DeviceSignals message, long value) {
        message.bootTime_ = value;
    }

    public static void setCheckedState(DeviceSignals message, int value) {
        message.checkedState_ = value;
    }

    public static void setConnectionType(DeviceSignals message, int value) {
        message.connectionType_ = value;
    }

    public static void setDefaultState(DeviceSignals message, int value) {
        message.defaultState_ = value;
    }

    public static void setDeviceId(DeviceSignals message, String value) {
        message.deviceId_ = value;
    }

    public static void setFirstIdentifier(DeviceSignals message, long value) {
        message.firstIdentifier_ = value;
    }

    public static void setSecondIdentifier(DeviceSignals message, long value) {
        message.secondIdentifier_ = value;
    }

    public static void setFirstMapTimestamp(DeviceSignals message, long value) {
        message.firstMapTimestamp_ = value;
    }

    public static void setSecondMapTimestamp(DeviceSignals message, long value) {
        message.secondMapTimestamp_ = value;
    }

    public static void setFirstTimestamp(DeviceSignals message, long value) {
        message.firstTimestamp_ = value;
    }

    public static void setSecondTimestamp(DeviceSignals message, long value) {
        message.secondTimestamp_ = value;
    }

    public static void setReflectedLong(DeviceSignals message, long value) {
        message.reflectedLong_ = value;
    }

    public static void setSessionId(DeviceSignals message, long value) {
        message.sessionId_ = value;
    }

    public static void setStartTime(DeviceSignals message, long value) {
        message.startTime_ = value;
    }

    public static void setStringProperty(DeviceSignals message, String value) {
        message.stringProperty_ = value;
    }

    public static void setSystemSettingState(DeviceSignals message, int value) {
        message.systemSettingState_ = value;
    }

    public static void markAdvertisingIdEncoded(DeviceSignals message) {
        message.markAdvertisingIdEncoded_ = true;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, DeviceSignals::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
