/*
 * Singleton handler whose accept never returns normally and throws what DialogUtils.q builds from
 * the first argument. Loading the class calls Registry.d with three nested Marker14 levels built
 * from ProtobufTag(1), then 2, then 3.
 */
package app.core;

public final class ThrowingFilterHandler implements BiConsumerFunction {
    public static final ThrowingFilterHandler INSTANCE;

    @Override
    public final void accept(final Object o, final Object o2) {
        throw DialogUtils.q(o);
    }

    static {
        INSTANCE = new ThrowingFilterHandler();
        Registry.d(StringFormatter.r(Marker14.class, StringFormatter.v(StringFormatter.r(Marker14.class, StringFormatter.v(StringFormatter.r(Marker14.class, new ProtobufTag(1)), 2)), 3)));
    }
}
