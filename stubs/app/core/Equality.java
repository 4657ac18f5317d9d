// Stand-in for R8-merged equality helpers of bundled libraries (Guava Objects.equal, Kotlin Intrinsics.areEqual).
package app.core;

import java.util.Objects;

/** Null-safe equality. */
public final class Equality {

    private Equality() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
