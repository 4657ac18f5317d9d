/*
 * Wraps a repeated list of ItemMessage values in a GeneratedMessageBase subclass. One default
 * instance is built and registered with the base class at class load. newBuilder and dynamicMethod
 * hand out that instance, builders tied to it, fresh instances or a lazily made parser, and
 * addItem appends to the list.
 */
package app.core;

public final class ItemListMessage extends GeneratedMessageBase {
    public static final int METHOD_NEW_MUTABLE_INSTANCE = 1;
    private static volatile MessageParser defaultInstanceParser;
    private static final ItemListMessage DEFAULT_INSTANCE;
    
    private MessageList items;

    static {
        ItemListMessage instance = new ItemListMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(ItemListMessage.class, (GeneratedMessageBase)instance);
    }

    public ItemListMessage() {
        this.items = MessageArrayList.EMPTY;
    }

    public static ItemListBuilder newBuilder() {
        return (ItemListBuilder)ItemListMessage.DEFAULT_INSTANCE.createBuilder();
    }

    public static void addItem(ItemListMessage message, ItemMessage item) {
        // Dereferencing message makes a null argument throw NullPointerException before the list
        // is touched.
        message.getClass();
        MessageList current = message.items;
        // A non-mutable list is replaced by withCapacity(size + size) before the add, so 3 items
        // ask for capacity 6 and the empty list asks for 0.
        if(!((BaseMessageList)current).mutable) {
            int size = current.size();
            message.items = current.withCapacity(size + size);
        }
        message.items.add(item);
    }

    @Override  // app.core.GeneratedMessageBase
    public final Object dynamicMethod(int method, GeneratedMessageBase base) {
        // Ordinal 0 skips the switch and returns the byte 1.
        int ordinal = EnumOrdinals.ordinalOf(method);
        if(ordinal != 0) {
            switch(ordinal) {
                case 2: {
                    return new RawMessageInfo2(ItemListMessage.DEFAULT_INSTANCE, "", new Object[]{"", ItemMessage.class});
                }
                case 3: {
                    return new ItemListMessage();
                }
                case 4: {
                    return new ItemListBuilder(ItemListMessage.DEFAULT_INSTANCE);
                }
                case 5: {
                    return ItemListMessage.DEFAULT_INSTANCE;
                }
                case 6: {
                    // Double-checked locking: the volatile read avoids the lock once the parser is
                    // set, and the re-read inside the lock keeps two threads from both creating a
                    // parser.
                    MessageParser parser = ItemListMessage.defaultInstanceParser;
                    if(parser == null) {
                        synchronized(ItemListMessage.class) {
                            parser = ItemListMessage.defaultInstanceParser;
                            if(parser == null) {
                                parser = new DefaultMessageParser();
                                ItemListMessage.defaultInstanceParser = parser;
                            }
                        }
                    }
                    return parser;
                }
                default: {
                    throw null;
                }
            }
        }
        return (byte) 1;
    }
}
