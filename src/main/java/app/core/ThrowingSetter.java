/*
 * Singleton setter that rejects every assignment by throwing the error UserError.forValue builds
 * for the receiver. Loading the class also registers nested field properties for FieldTag with the
 * registry.
 */
package app.core;

/** A setter which throws unconditionally. */
public final class ThrowingSetter implements BiConsumerFunction {
  public static final ThrowingSetter INSTANCE = new ThrowingSetter();

  static {
    Class<FieldTag> tagType = FieldTag.class;
    Class<FieldTag> nestedTagType = FieldTag.class;
    Registry.register(FieldProperties.with(FieldTag.class,
        Registry.tag(FieldProperties.with(nestedTagType,
            Registry.tag(FieldProperties.with(tagType, new ProtobufAnnotation(1)), 2)), 3)));
  }

  @Override
  public final void throwOnSet(Object recv, Object value) {
    throw UserError.forValue(recv);
  }
}
