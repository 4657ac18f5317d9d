/*
 * Registers an AnnotationMarker binding, nested at 2 around a ProtobufAnnotation(1), when the
 * class loads, and rejects every input by throwing what DialogUtils.unsupported builds.
 */
package app.core;

public final class ClassLiteralValidator implements BiConsumerFunction {

  public static final ClassLiteralValidator INSTANCE = new ClassLiteralValidator();

  static {
    Registry.register(
        StringFormatter.bind(
            AnnotationMarker.class,
            Registry.nest(
                StringFormatter.bind(AnnotationMarker.class, new ProtobufAnnotation(1)), 2)));
  }

  @Override
  public final void reject(Object obj, Object locale) {
    throw DialogUtils.unsupported(obj);
  }
}
