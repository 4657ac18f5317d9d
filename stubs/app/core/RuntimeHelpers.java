// Stand-in for a renamed R8-merged static helper: firebase-encoders' fallback error (no encoder for a type) and
// a string outline.
package app.core;

public final class RuntimeHelpers {

    private RuntimeHelpers() {
    }

    /** The error an encoder fallback throws for a value no encoder is registered for. */
    public static RuntimeException toThrowable(Object value) {
        String type = value == null ? "null" : value.getClass().getCanonicalName();
        return new EncodingFailure("Couldn't find encoder for type " + type);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
