/*
 * Stateless BiConsumerFunction whose accept throws what DialogUtils.unsupported builds from the
 * first argument. Loading the class registers a FieldTag descriptor.
 */
package app.core;

public final class ThrowingBiConsumer implements BiConsumerFunction {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Descriptors.register(Annotations.of(FieldTag.class, Annotations.withIndex(Annotations.of(tagClass, new TagValue(1)), 2)));
    }

    @Override
    public final void accept(Object outer, Object inner) {
        throw DialogUtils.unsupported(outer);
    }
}
