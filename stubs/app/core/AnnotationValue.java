// Stand-in for a renamed class of firebase-encoders: an annotation value (e.g. a field tag) registered for an annotation type.
package app.core;

/** An annotation value with its int payload. */
public final class AnnotationValue {
    public final int value;

    public AnnotationValue(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AnnotationValue && ((AnnotationValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
