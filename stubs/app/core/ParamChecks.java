// Stand-in for R8-merged Kotlin stdlib helpers (kotlin.jvm.internal.Intrinsics: null and equality checks).
package app.core;

import java.util.Objects;

/** Kotlin's null and equality checks. */
public final class ParamChecks {

    private ParamChecks() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void notNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameter(Object value, String name) {
        notNullParameter(value, name);
    }

    public static void checkNotNull(Object value, String name) {
        notNullParameter(value, name);
    }
}
