/*
 * Stateless BiConsumerFunction whose accept throws what DialogUtils.unsupported builds from the
 * first argument. Loading the class registers a FieldTag descriptor.
 */
package app.core;

public final class ThrowingBiConsumer2 implements BiConsumerFunction {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        Class<FieldTag> tagClass = FieldTag.class;
        Class<FieldTag> outerTagClass = FieldTag.class;
        // Nests three FieldTag annotations: the innermost holds TagValue(1) and is indexed 2, and
        // the middle one is indexed 3.
        Descriptors.register(Annotations.of(FieldTag.class, Annotations.withIndex(Annotations.of(outerTagClass, Annotations.withIndex(Annotations.of(tagClass, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object outer, Object inner) {
        throw DialogUtils.unsupported(outer);
    }
}
