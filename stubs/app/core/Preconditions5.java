// Stand-in for a renamed R8-merged static helper (mostly kotlin.jvm.internal.Intrinsics null checks, plus a coroutines sentinel).
package app.core;

/**
 * Null and equality checks used by the bundled Kotlin/Compose/WorkManager copies.
 */
public final class Preconditions5 {

    /** Marker that a lock-free list node's next pointer holds when it reads as null. */
    public static final Object SENTINEL = new Object();

    private Preconditions5() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkParameterNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireParam(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void requireNonNull(Object value, String name) {
        checkNotNull(value, name);
    }

    public static void requireValue(Object value) {
        checkNotNull(value);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static int compare(int first, int second) {
        return first < second ? -1 : (first == second ? 0 : 1);
    }

    public static int h(int first, int second) {
        return compare(first, second);
    }
}
