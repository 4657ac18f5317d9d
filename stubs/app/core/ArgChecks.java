// Stand-in for R8-merged static helpers of bundled libraries (Guava checkNonnegative/checkNotNull, CameraX option lookup, string-builder outlines, firebase-encoders fallback error).
package app.core;

/** Argument checks and small outlined helpers. */
public final class ArgChecks {

    private ArgChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static <T> T requireNonNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }

    /** The option's value in the config, or the default when it is not set. */
    public static Object getOrDefault(Resolution config, OptionKey key, Object valueIfMissing) {
        return config.retrieveOptionOrDefault(key, valueIfMissing);
    }

    /** A builder holding {@code first + second}. */
    public static StringBuilder builderOf(String first, String second) {
        StringBuilder sb = new StringBuilder(first);
        sb.append(second);
        return sb;
    }

    /** Appends the value and suffix and returns the text. */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /** The error of an encoder fallback: no encoder exists for the object's type. */
    public static RuntimeException unsupported(Object value) {
        String type = value == null ? "null" : value.getClass().getCanonicalName();
        return new IllegalStateException("Couldn't find encoder for type " + type);
    }
}
