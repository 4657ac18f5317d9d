// Stand-in for a renamed class of a generated protobuf-lite message: the Safe Browsing client report (source, session id/token/key, app and device info).
package app.core;

/** the Safe Browsing client report (source, session id/token/key, app and device info). The setters write the fields directly; a builder calls ensureMutable first. */
public final class ClientReport extends GeneratedMessageBase {
    private static final ClientReport DEFAULT_INSTANCE = new ClientReport();

    private int source_;
    private String sessionId_;
    private String sessionToken_;
    private String sessionKey_;
    private AppInfo appInfo_;
    private SafeBrowsingDeviceInfo deviceInfo_;

    static {
        registerDefaultInstance(ClientReport.class, DEFAULT_INSTANCE);
    }

    public static ReportBuilder newBuilder() {
        return (ReportBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setSource(ClientReport message, int value) {
        message.source_ = value;
    }

    public static void setSessionId(ClientReport message, String value) {
        message.sessionId_ = value;
    }

    public static void setSessionToken(ClientReport message, String value) {
        message.sessionToken_ = value;
    }

    public static void setSessionKey(ClientReport message, String value) {
        message.sessionKey_ = value;
    }

    public static void setAppInfo(ClientReport message, AppInfo value) {
        message.appInfo_ = value;
    }

    public static void setDeviceInfo(ClientReport message, SafeBrowsingDeviceInfo value) {
        message.deviceInfo_ = value;
    }

    public static void clearSessionKey(ClientReport message) {
        message.sessionKey_ = null;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, ClientReport::new, () -> new ReportBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
