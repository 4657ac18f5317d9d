// Stand-in for a renamed class of protobuf-javalite: ProtobufArrayList (the array-backed repeated field, with the
// shared immutable empty list).
package app.core;

/** An array-backed repeated field; the logic is in ArrayMessageList, under this copy's names. */
public final class ProtoArrayList extends ArrayMessageList implements ProtoList, MutableProtoList {
    public static final ProtoArrayList EMPTY = new ProtoArrayList(new Object[0], 0, false);

    public ProtoArrayList() {
        super();
    }

    private ProtoArrayList(Object[] array, int size, boolean isMutable) {
        super(array, size, isMutable);
    }

    @Override
    ArrayMessageList newList(Object[] array, int size, boolean mutable) {
        return new ProtoArrayList(array, size, mutable);
    }

    @Override
    public ProtoArrayList mutableCopyWithCapacity(int capacity) {
        return (ProtoArrayList) copyWithCapacity(capacity);
    }
}
