// Stand-in for a renamed class of a generated protobuf-lite message: one HTTP header of a Safe Browsing report (key and value bytes).
package app.core;

/** one HTTP header of a Safe Browsing report (key and value bytes). The setters write the fields directly; a builder calls ensureMutable first. */
public final class HeaderEntry extends GeneratedMessageBase {
    private static final HeaderEntry DEFAULT_INSTANCE = new HeaderEntry();

    private ByteData key_;
    private ByteData value_;

    static {
        registerDefaultInstance(HeaderEntry.class, DEFAULT_INSTANCE);
    }

    public static MessageBuilder newBuilder() {
        return (MessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKey(HeaderEntry message, ByteData value) {
        message.key_ = value;
    }

    public static void setValue(HeaderEntry message, ByteData value) {
        message.value_ = value;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, HeaderEntry::new, () -> new MessageBuilder(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
