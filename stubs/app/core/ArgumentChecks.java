// Stand-in for a renamed static helper of Play services base (Preconditions): null checks.
package app.core;

public final class ArgumentChecks {

    private ArgumentChecks() {
    }

    /** Throws NullPointerException when the value is null. */
    public static void check(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    public static void checkNotNull(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
