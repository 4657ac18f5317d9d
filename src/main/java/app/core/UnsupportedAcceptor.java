/*
 * A stateless shared BiConsumerFunction whose accept always throws the exception built by
 * DialogUtils.unsupported from its first argument and ignores the second.
 */
package app.core;

public final class UnsupportedAcceptor implements BiConsumerFunction {
    public static final UnsupportedAcceptor INSTANCE = new UnsupportedAcceptor();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw DialogUtils.unsupported(obj);
    }

    static {
        Registry.register(StringFormatter.link(Marker14.class, StringFormatter.step(StringFormatter.link(Marker14.class, StringFormatter.step(StringFormatter.link(Marker14.class, StringFormatter.step(StringFormatter.link(Marker14.class, new ProtobufTag(1)), 2)), 3)), 4)));
    }
}
