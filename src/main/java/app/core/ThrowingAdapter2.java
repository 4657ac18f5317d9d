/*
 * Consumer that rejects every call by throwing the exception built by DialogUtils.unsupported.
 * Loading the class registers a chain of nested NestedField entries with Registry.
 */
package app.core;

public final class ThrowingAdapter2 implements BiConsumerFunction {
    /**
     * Single shared instance; it holds no state.
     */
    public static final ThrowingAdapter2 INSTANCE = new ThrowingAdapter2();

    static {
        // Five nested entries, tagged 1 (innermost) to 5 (outermost), handed to the registry
        Class<NestedField> level1 = NestedField.class;
        Class<NestedField> level2 = NestedField.class;
        Class<NestedField> level3 = NestedField.class;
        Class<NestedField> level4 = NestedField.class;
        Registry.register(StringFormatter.entry(NestedField.class,
                StringFormatter.withTag(StringFormatter.entry(level4,
                        StringFormatter.withTag(StringFormatter.entry(level3,
                                StringFormatter.withTag(StringFormatter.entry(level2,
                                        StringFormatter.withTag(StringFormatter.entry(level1, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
    }
    
    @Override
    public final void accept(Object value, Object context) {
        // accept never returns normally: the exception is built from value and thrown here.
        throw DialogUtils.unsupported(value);
    }
}
