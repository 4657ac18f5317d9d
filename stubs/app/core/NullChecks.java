// Stand-in for a renamed R8-merged static helper: null checks of kotlin.jvm.internal.Intrinsics and of Dagger's
// Preconditions as the bundled Kotlin/Compose/Dagger copies call them.
package app.core;

public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void ensureNotNull(Object value) {
        checkNotNull(value);
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void requireParam(Object value, String name) {
        checkParameter(value, name);
    }
}
