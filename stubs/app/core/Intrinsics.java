// Stand-in for kotlin.jvm.internal.Intrinsics as R8 left it in the app (some members under their short names a, e, f).
package app.core;

public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** areEqual. */
    public static boolean a(Object first, Object second) {
        return areEqual(first, second);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /** checkNotNullExpressionValue. */
    public static void e(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** checkNotNullParameter. */
    public static void f(Object value, String name) {
        checkNotNullParameter(value, name);
    }
}
