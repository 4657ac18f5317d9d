/*
 * Singleton BiConsumerFunction whose accept always throws whatever ArgChecks.unsupported builds
 * from the first argument. Loading the class registers a nested chain of ChainElement links with
 * ChainBuilder.
 */
package app.core;

public final class UnsupportedCallback implements BiConsumerFunction {
    public static final UnsupportedCallback INSTANCE = new UnsupportedCallback();

    static {
        Class class1 = ChainElement.class;
        Class class2 = ChainElement.class;
        ChainBuilder.register(ChainLink.link(ChainElement.class, ChainLink.indexed(ChainLink.link(class2, ChainLink.indexed(ChainLink.link(class1, new ProtobufTag(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object amount, Object lowercase) {
        throw ArgChecks.unsupported(amount);
    }
}
