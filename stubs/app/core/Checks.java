// Stand-in for R8-merged precondition helpers of bundled libraries (Kotlin Intrinsics, Guava/AndroidX Preconditions).
package app.core;

import java.util.Objects;

/** Argument and state checks. */
public final class Checks {

    private Checks() {
    }

    /** Throws IllegalStateException with the message when the condition is false. */
    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        check(message, condition);
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean condition) {
        require(condition);
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Throws NullPointerException naming the parameter when the value is null. */
    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireNonNullParameter(Object value, String name) {
        checkNotNull(value, name);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** {@code prefix + value}. */
    public static String concat(boolean value, String prefix) {
        return prefix + value;
    }

    /** Checks that start..end is a valid range within size. */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            throw new IndexOutOfBoundsException("start " + start + ", end " + end + ", size " + size);
        }
    }
}
