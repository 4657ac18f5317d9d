// Stand-in for a renamed class of a generated protobuf-lite message: the Safe Browsing / log event of a report (type, index, URL, headers, name, time, status, label, region, detail).
package app.core;

/** the Safe Browsing / log event of a report (type, index, URL, headers, name, time, status, label, region, detail). The setters write the fields directly; a builder calls ensureMutable first. */
public final class ReportEvent extends GeneratedMessageBase {
    private static final ReportEvent DEFAULT_INSTANCE = new ReportEvent();

    private int type_;
    private int index_;
    private String url_;
    private HeaderList headers_;
    private String name_;
    private long timestampMs_;
    private int status_;
    private String label_;
    private String region_;
    private String detail_;

    static {
        registerDefaultInstance(ReportEvent.class, DEFAULT_INSTANCE);
    }

    public static ReportEventBuilder newBuilder() {
        return (ReportEventBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setType(ReportEvent message, int value) {
        message.type_ = value;
    }

    public static void setIndex(ReportEvent message, int value) {
        message.index_ = value;
    }

    public static void setUrl(ReportEvent message, String value) {
        message.url_ = value;
    }

    public static void setHeaders(ReportEvent message, HeaderList value) {
        message.headers_ = value;
    }

    public static void setName(ReportEvent message, String value) {
        message.name_ = value;
    }

    public static void setTimestampMs(ReportEvent message, long value) {
        message.timestampMs_ = value;
    }

    public static void setStatus(ReportEvent message, int value) {
        message.status_ = value;
    }

    public static void setLabel(ReportEvent message, String value) {
        message.label_ = value;
    }

    public static void setRegion(ReportEvent message, String value) {
        message.region_ = value;
    }

    public static void setDetail(ReportEvent message, String value) {
        message.detail_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, ReportEvent::new, () -> new ReportEventBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
