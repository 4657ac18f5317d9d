// Stand-in for a renamed static helper of Dagger (Preconditions.checkNotNullFromProvides).
package app.core;

/** Null checks of provided values. */
public final class ProvisionChecks {

    private ProvisionChecks() {
    }

    public static <T> T checkProvided(T value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
