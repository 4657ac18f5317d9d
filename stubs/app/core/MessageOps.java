// Stand-in for a renamed class of a generated protobuf-lite message (the ML Kit / datatransport log event that carries a client event).
package app.core;

/** A message with one client-event field. */
public final class MessageOps extends GeneratedMessageBase {
    private static final MessageOps DEFAULT_INSTANCE = new MessageOps();

    private ClientEvent event;
    private int bitField0_;

    static {
        registerDefaultInstance(MessageOps.class, DEFAULT_INSTANCE);
    }

    public final ClientEvent getEvent() {
        return this.event;
    }

    public static void setEvent(MessageOps message, ClientEvent value) {
        value.getClass();
        message.event = value;
        message.bitField0_ |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase arg) {
        return answer(method, MessageOps::new, () -> new ProtoMessageWrapper(DEFAULT_INSTANCE), DEFAULT_INSTANCE);
    }
}
