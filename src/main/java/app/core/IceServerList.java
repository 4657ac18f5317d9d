/*
 * A generated message type holding a repeated list of IceServerMessage entries, which starts as a
 * shared empty list and grows through addItem; a single default instance serves as the schema
 * holder and builder source.
 */
package app.core;

public final class IceServerList extends GeneratedMessageBase implements Condition {
    private MutableProtoList zzd;

    public IceServerList() {
        ArrayBackedList emptyProtobufList = ArrayBackedList.EMPTY;
        this.zzd = emptyProtobufList;
    }

    public static IceServerListBuilder newBuilder() {
        return (IceServerListBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static void addItem(IceServerList iceServerList, IceServerMessage iceServerMessage) {
        // The list is copy-on-write: a non-mutable list is replaced by a mutable copy with
        // capacity 10 when it is empty or twice its size otherwise (5 becomes 10).
        MutableProtoList protobufList = iceServerList.zzd;
        if (!((ProtoListBase) protobufList).isMutable) {
            int size = protobufList.size();
            iceServerList.zzd = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        iceServerList.zzd.add(iceServerMessage);
    }

    private static final IceServerList DEFAULT_INSTANCE = new IceServerList();

    @Override
    public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg1) {
        // Selectors shift down by one: case 0 returns 1, cases 2 to 5 give the schema, a new
        // instance, a builder and the default, and anything else gives null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objArr = {"", IceServerMessage.class};
                IceServerList defaultInstance = DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance, "", objArr);
            case 3:
                return new IceServerList();
            case 4:
                return new IceServerListBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        // The field initializer above runs before this block, so a non-null default is registered.
        ProtoMessage.registerDefault(IceServerList.class, DEFAULT_INSTANCE);
    }
}
