// Stand-in for a renamed class of a generated protobuf-lite message: the Safe Browsing report's device info (instant-app flag, account id, Play services version code).
package app.core;

/** Device information of a Safe Browsing client report. The setters write the fields directly; a builder calls ensureMutable first. */
public final class SafeBrowsingDeviceInfo extends GeneratedMessageBase {
    private static final SafeBrowsingDeviceInfo DEFAULT_INSTANCE = new SafeBrowsingDeviceInfo();

    private int bitField0_;
    private boolean enabled_;
    private String accountId_ = "";
    private long versionCode_;

    static {
        registerDefaultInstance(SafeBrowsingDeviceInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getEnabled() {
        return this.enabled_;
    }

    public final String getAccountId() {
        return this.accountId_;
    }

    public final long getVersionCode() {
        return this.versionCode_;
    }

    public static void setEnabled(SafeBrowsingDeviceInfo message, boolean value) {
        message.bitField0_ |= 1;
        message.enabled_ = value;
    }

    public static void setAccountId(SafeBrowsingDeviceInfo message, String value) {
        value.getClass();
        message.bitField0_ |= 2;
        message.accountId_ = value;
    }

    public static void setVersionCode(SafeBrowsingDeviceInfo message, long value) {
        message.bitField0_ |= 4;
        message.versionCode_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, SafeBrowsingDeviceInfo::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
