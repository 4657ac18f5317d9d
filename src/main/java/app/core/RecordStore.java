/*
 * Declares operations on messages, among them creating, hashing, comparing and sizing them,
 * reading from a byte range, and writing through a MessageWriter.
 */
package app.core;

public interface RecordStore {
    int hash(ProtoMessage message);

    ProtoMessage newMessage();

    void put(Object target, Object source);

    void remove(Object message);

    int sizeOf(ProtoMessage message);

    boolean contains(Object message);

    void write(Object target, byte[] data, int offset, int limit, EventRecord2 registers);

    boolean equalsMessage(ProtoMessage message, Object other);

    void update(Object message, MessageWriter writer);

    /** Writes the message through the writer; the name SerializableMessage calls. */
    default void writeTo(Object message, MessageWriter writer) throws java.io.IOException {
        // writeTo only forwards to update, so implementers supply update alone.
        update(message, writer);
    }
}
