/*
 * Shared consumer whose accept always throws the throwable that DialogUtils builds from its first
 * argument, ignoring the second argument.
 */
package app.core;

public final class ThrowingAdapterInstance implements BiConsumerFunction {
  /**
   * The class holds no state, so one shared instance serves every caller.
   */
  public static final ThrowingAdapterInstance INSTANCE = new ThrowingAdapterInstance();
  
  static {
    // Chains the marker annotation with tags 1 to 6 when the class loads.
    RegistryChain.build(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, RegistryChain.withTag(Registry.wrap(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)), 3)), 4)), 5)), 6)));
  }
  
  @Override
  public final void accept(Object paramObject1, Object paramObject2) {
    throw DialogUtils.toThrowable(paramObject1);
  }
}
