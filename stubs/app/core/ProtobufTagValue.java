// Stand-in shared by the renamed copies of Firebase encoders' (firebase-encoders-proto) AtProtobuf value of @Protobuf(tag):
// CacheSizeGetter, FieldAnnotation, FieldTagImpl, FieldTagValue, MutableDependencyNodeWrapper, TagSpec, TagValue.
package app.core;

import java.lang.annotation.Annotation;

/**
 * Annotation value carrying a proto field tag; equal when the classes and tags are equal. A
 * subclass names the annotation type it implements.
 */
public abstract class ProtobufTagValue implements Annotation {
    public final int tag;

    ProtobufTagValue(int tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && o.getClass() == getClass() && this.tag == ((ProtobufTagValue) o).tag;
    }

    @Override
    public int hashCode() {
        return this.tag ^ 0xDE0D66;
    }

    @Override
    public String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + ")";
    }
}
