// Stand-in for R8-merged static helpers of firebase-encoders: the encoder fallback error.
package app.core;

/** The error thrown when no encoder exists for a type. */
public final class TypeUtils {

    private TypeUtils() {
    }

    /** The error of an encoder fallback: no encoder exists for the object's type. */
    public static RuntimeException errorFor(Object value) {
        String type = value == null ? "null" : value.getClass().getCanonicalName();
        return new IllegalStateException("Couldn't find encoder for type " + type);
    }
}
