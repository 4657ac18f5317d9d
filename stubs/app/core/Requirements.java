// Stand-in for a renamed static helper of Play services base (Preconditions): argument checks of the sign-in
// option builders.
package app.core;

import android.text.TextUtils;

public final class Requirements {

    private Requirements() {
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
    }

    /** The string must be neither null nor empty. */
    public static String notEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }

    public static void check(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
