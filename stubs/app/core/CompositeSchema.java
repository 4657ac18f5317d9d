// Stand-in for a renamed class of protobuf-javalite: CompositeMessageInfoFactory.
package app.core;

/**
 * Asks each factory in turn: a class is supported if any factory supports it, and its message
 * info comes from the first that does.
 */
public final class CompositeSchema implements Schema {
    public final int kind;
    public final Schema[] factories;

    public CompositeSchema(int kind, Schema[] factories) {
        this.kind = kind;
        this.factories = factories;
    }

    @Override
    public boolean isSupported(Class<?> type) {
        for (Schema factory : this.factories) {
            if (factory.isSupported(type)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object messageInfoFor(Class<?> type) {
        for (Schema factory : this.factories) {
            if (factory.isSupported(type)) {
                return factory.messageInfoFor(type);
            }
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(type.getName()));
    }
}
