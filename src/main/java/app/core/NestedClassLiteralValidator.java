/*
 * Registers a chain of AnnotationMarker bindings around a ProtobufAnnotation(1) when the class
 * loads, and rejects every input by throwing the exception DialogUtils.unsupported builds.
 */
package app.core;

public final class NestedClassLiteralValidator implements BiConsumerFunction {

  public static final NestedClassLiteralValidator INSTANCE = new NestedClassLiteralValidator();

  static {
    // The chain is built inside out: the innermost binding is nested at 2, then rebound and nested
    // at 3, 4 and 5. That gives five binding calls around four nest calls before the outermost
    // result is registered.
    Registry.register(
        StringFormatter.bind(
            AnnotationMarker.class,
            Registry.nest(
                StringFormatter.bind(
                    AnnotationMarker.class,
                    Registry.nest(
                        StringFormatter.bind(
                            AnnotationMarker.class,
                            Registry.nest(
                                StringFormatter.bind(
                                    AnnotationMarker.class,
                                    Registry.nest(
                                        StringFormatter.bind(
                                            AnnotationMarker.class, new ProtobufAnnotation(1)),
                                        2)),
                                3)),
                        4)),
                5)));
  }

  @Override
  public final void reject(Object obj, Object locale) {
    throw DialogUtils.unsupported(obj);
  }
}
