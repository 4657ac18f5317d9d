// Stand-in for a renamed class of a generated protobuf-lite message: the HTTP headers of a Safe Browsing report.
package app.core;

/** the HTTP headers of a Safe Browsing report. The setters write the fields directly; a builder calls ensureMutable first. */
public final class HeaderList extends GeneratedMessageBase {
    private static final HeaderList DEFAULT_INSTANCE = new HeaderList();

    private final java.util.ArrayList<HeaderEntry> items_ = new java.util.ArrayList<>();

    static {
        registerDefaultInstance(HeaderList.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void addHeader(HeaderList message, HeaderEntry value) {
        value.getClass();
        message.items_.add(value);
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, HeaderList::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
