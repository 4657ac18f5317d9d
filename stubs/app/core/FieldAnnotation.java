// Stand-in for a renamed class of Firebase encoders (firebase-encoders-proto): the AtProtobuf value of @Protobuf(tag).
package app.core;

import java.lang.annotation.Annotation;

/** Annotation value carrying a proto field tag; equal when the tags are equal (in ProtobufTagValue). */
public final class FieldAnnotation extends ProtobufTagValue implements FieldMarker {
    public FieldAnnotation(int tag) {
        super(tag);
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return FieldMarker.class;
    }
}
