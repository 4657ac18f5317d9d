/*
 * Stateless BiConsumerFunction whose accept throws what DialogUtils.unsupported builds from the
 * first argument. Class loading registers a FieldTag descriptor.
 */
package app.core;

public final class ThrowingBiConsumer3 implements BiConsumerFunction {
    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        // The FieldTag holding TagValue(1) is nested at index 2 inside an outer FieldTag.
        Descriptors.register(Annotations.of(FieldTag.class, Annotations.withIndex(Annotations.of(tagClass, new TagValue(1)), 2)));
    }

    @Override
    public final void accept(Object outer, Object inner) {
        throw DialogUtils.unsupported(outer);
    }
}
