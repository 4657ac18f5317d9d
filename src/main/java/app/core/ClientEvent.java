/*
 * A generated message holding a name, label, count and timestamp. The static setters store a value
 * and mark it present in bitField, newBuilder starts from the shared default instance, and the
 * message runtime gets instances, builders and schema info through dynamicMethod.
 */
package app.core;

public final class ClientEvent extends GeneratedMessageBase {
    private static final ClientEvent DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for name, 2 for label, 4 for count and 8 for timestamp; a setter ORs its
     * bit in, so the bit stays set after later writes.
     */
    private int bitField;
    private int count_;
    private String label_ = "";
    private String name_ = "";
    private long timestamp_;

    static {
        ClientEvent clientEvent = new ClientEvent();
        DEFAULT_INSTANCE = clientEvent;
        ProtoMessage.registerDefault(ClientEvent.class, clientEvent);
    }

    public static void setCount(ClientEvent clientEvent, int i) {
        clientEvent.bitField |= 4;
        clientEvent.count_ = i;
    }

    public static void setTimestamp(ClientEvent clientEvent, long j) {
        clientEvent.bitField |= 8;
        clientEvent.timestamp_ = j;
    }

    public static void setLabel(ClientEvent clientEvent, String str) {
        // Dereferencing the string makes a null label fail with NullPointerException before the
        // presence bit is set; setName does the same.
        str.getClass();
        clientEvent.bitField |= 2;
        clientEvent.label_ = str;
    }

    public static void setName(ClientEvent clientEvent, String str) {
        str.getClass();
        clientEvent.bitField |= 1;
        clientEvent.name_ = str;
    }

    public static ClientEventBuilder newBuilder() {
        return (ClientEventBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    // Answers the message runtime's requests, selected by index.
    @Override
    public final Object dynamicMethod(int method) {
        // Requests are shifted to zero-based: 0 returns (byte)1, 2 returns schema info, 3 a new
        // empty message, 4 a builder over the default and 5 the default itself; 1 and any other
        // value return null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return ClientEvent.DEFAULT_INSTANCE;
                    }
                    return new ClientEventBuilder(ClientEvent.DEFAULT_INSTANCE);
                }
                return new ClientEvent();
            }
            Object[] objects = {"", "", "", "", ""};
            ClientEvent defaultInstance = ClientEvent.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }
}
