// Stand-in for a renamed static helper of Dagger (Preconditions.checkNotNull) as used by generated providers.
package app.core;

/** Null checks of provided dependencies. */
public final class DependencyChecks {

    private DependencyChecks() {
    }

    public static <T> T notNull(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
