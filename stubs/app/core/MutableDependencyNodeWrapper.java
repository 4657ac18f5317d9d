// Stand-in for a renamed class of Firebase encoders (firebase-encoders-proto): the AtProtobuf value of @Protobuf(tag).
package app.core;

import java.lang.annotation.Annotation;

/** Annotation value carrying a proto field tag; equal when the tags are equal. */
public final class MutableDependencyNodeWrapper implements AnnotationMarker {
    public final int tag;

    public MutableDependencyNodeWrapper(int tag) {
        this.tag = tag;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return AnnotationMarker.class;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o instanceof MutableDependencyNodeWrapper && this.tag == ((MutableDependencyNodeWrapper) o).tag;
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
