/*
 * Singleton handler whose accept never returns normally and throws what DialogUtils.q builds from
 * the first argument. Loading the class also calls Registry.d with a value built from Marker14 and
 * ProtobufTag(1).
 */
package app.core;

public final class SimpleThrowingHandler implements BiConsumerFunction {
    public static final SimpleThrowingHandler INSTANCE;

    @Override
    public final void accept(final Object o, final Object o2) {
        throw DialogUtils.q(o);
    }

    static {
        INSTANCE = new SimpleThrowingHandler();
        Registry.d(StringFormatter.r(Marker14.class, new ProtobufTag(1)));
    }
}
