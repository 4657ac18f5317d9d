/*
 * Shared BiConsumerFunction whose accept always throws the Throwable that DialogUtils.asThrowable
 * gives for its first argument, ignoring the second. Loading the class also registers a Marker
 * entry with ChainBuilder.
 */
package app.core;

public final class RethrowingBiConsumer implements BiConsumerFunction {
    public static final app.core.RethrowingBiConsumer INSTANCE = new app.core.RethrowingBiConsumer();

    @Override
    public final void accept(Object a, Object b) {
        throw DialogUtils.asThrowable(a);
    }

    static {
        Class<Marker> markerClass = Marker.class;
        ChainBuilder.register(StringFormatter.pair(Marker.class, StringFormatter.withIndex(StringFormatter.pair(markerClass, new ProtobufTag(1)), 2)));
    }
}
