// Stand-in for a renamed class of Play services (play-services-basement): Preconditions, merged with Kotlin parameter checks.
package app.core;

/** Argument and null checks. */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }

    public static <T> T j(T reference, Object message) {
        return checkNotNull(reference, message);
    }

    public static <T> T requireNonNull(T reference) {
        return checkNotNull(reference);
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** checkArgument. */
    public static void b(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
