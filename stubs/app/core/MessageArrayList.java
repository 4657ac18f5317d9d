// Stand-in for a renamed class of protobuf-javalite: ProtobufArrayList (the array-backed repeated field, with the
// shared immutable empty list), in the form another bundled copy uses.
package app.core;

/** An array-backed repeated field; the logic is in ArrayMessageList. */
public final class MessageArrayList extends ArrayMessageList {
    public static final MessageArrayList EMPTY = new MessageArrayList(new Object[0], 0, false);

    public MessageArrayList() {
        super();
    }

    private MessageArrayList(Object[] array, int size, boolean mutable) {
        super(array, size, mutable);
    }

    @Override
    ArrayMessageList newList(Object[] array, int size, boolean mutable) {
        return new MessageArrayList(array, size, mutable);
    }
}
