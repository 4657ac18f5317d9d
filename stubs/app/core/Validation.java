// Stand-in for a renamed static helper of Play services base (Preconditions.checkNotNull).
package app.core;

public final class Validation {

    private Validation() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
