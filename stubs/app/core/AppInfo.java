// Stand-in for a renamed R8-merged class: the Safe Browsing report's app-info protobuf-lite message (package name),
// also read as Firebase Crashlytics' app data (installation id).
package app.core;

/** App information: package name; installationId is the Crashlytics installation id. */
public final class AppInfo extends GeneratedMessageBase {
    private static final AppInfo DEFAULT_INSTANCE = new AppInfo();

    private String packageName_ = "";
    private int bitField0_;
    /** The Crashlytics installation id (set by the code that creates the app data). */
    public String installationId;

    static {
        registerDefaultInstance(AppInfo.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getPackageName() {
        return this.packageName_;
    }

    public static void setPackageName(AppInfo message, String value) {
        value.getClass();
        message.bitField0_ |= 1;
        message.packageName_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, AppInfo::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
