// Stand-in for a renamed static helper: kotlin.jvm.internal.Intrinsics.checkNotNullParameter.
package app.core;

public final class ParameterChecks {

    private ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
