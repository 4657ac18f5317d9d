/*
 * A stateless singleton two-argument consumer whose accept always throws the exception
 * DialogUtils.unsupportedOperation builds from its first argument. Loading the class also
 * registers, once, a nested format built from Marker14 with Registry.
 */
package app.core;

public final class ThrowingAdapter implements BiConsumerFunction {
    public static final ThrowingAdapter INSTANCE = new ThrowingAdapter();

    static {
        Class<Marker14> markerClass = Marker14.class;
        Class<Marker14> markerClass2 = Marker14.class;
        // Runs once, when the class is initialized, for example on first access to INSTANCE, so
        // the registration exists before any caller can reach accept.
        Registry.register(
                StringFormatter.format(Marker14.class,
                        StringFormatter.withIndex(
                                StringFormatter.format(markerClass2,
                                        StringFormatter.withIndex(
                                                StringFormatter.format(markerClass, new ProtobufTag(3)),
                                                4)),
                                5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw DialogUtils.unsupportedOperation(obj);
    }
}
