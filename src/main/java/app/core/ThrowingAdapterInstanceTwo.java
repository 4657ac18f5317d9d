/*
 * Shared consumer built the same way as the six-tag variant, but registering a three-tag chain.
 * accept throws the throwable built from its first argument and ignores the second.
 */
package app.core;

public final class ThrowingAdapterInstanceTwo implements BiConsumerFunction {
    public static final ThrowingAdapterInstanceTwo INSTANCE = new ThrowingAdapterInstanceTwo();

    static {
        // Chains the marker annotation with tags 1 to 3 when the class loads.
        RegistryChain.build(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object exception, Object other) {
        throw DialogUtils.toThrowable(exception);
    }
}
