// Stand-in for a renamed class of protobuf-javalite: CompositeMessageInfoFactory.
package app.core;

/**
 * Asks each factory in turn: a class is supported if any factory supports it, and its message
 * info comes from the first that does. (In the library this is a MessageInfoFactory; the shared
 * Schema type here only declares getSerializedSize, which a factory does not do.)
 */
public final class CompositeSchema implements Schema {
    public final int kind;
    public final Schema[] factories;

    public CompositeSchema(int kind, Schema[] factories) {
        this.kind = kind;
        this.factories = factories;
    }

    public boolean isSupported(Class<?> type) {
        for (Schema factory : this.factories) {
            if (supports(factory, type)) {
                return true;
            }
        }
        return false;
    }

    public Object messageInfoFor(Class<?> type) {
        for (Schema factory : this.factories) {
            if (supports(factory, type)) {
                return infoFor(factory, type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
    }

    /** A message-info factory does not size messages itself. */
    @Override
    public int getSerializedSize(Object message) {
        throw new UnsupportedOperationException("CompositeSchema does not size messages");
    }

    // The member factories declare isSupported/messageInfoFor on their own classes (the Schema
    // interface here does not), so they are called by reflection.
    private static boolean supports(Schema factory, Class<?> type) {
        try {
            return (Boolean) factory.getClass().getMethod("isSupported", Class.class).invoke(factory, type);
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    private static Object infoFor(Schema factory, Class<?> type) {
        try {
            return factory.getClass().getMethod("messageInfoFor", Class.class).invoke(factory, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Unable to get message info for " + type.getName(), e);
        }
    }
}
