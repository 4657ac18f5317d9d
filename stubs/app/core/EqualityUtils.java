// Stand-in for a renamed class of Play services (play-services-basement): Objects.equal.
package app.core;

import java.util.Objects;

/** Null-safe equality. */
public final class EqualityUtils {

    private EqualityUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
