// Stand-in for a renamed static helper of the Kotlin stdlib: kotlin.ExceptionsKt.addSuppressed.
package app.core;

/** Throwable helpers. */
public final class ThrowableUtils {

    private ThrowableUtils() {
    }

    /** Adds the exception as suppressed by the other one, unless both are the same. */
    public static void addSuppressed(Throwable target, Throwable exception) {
        if (target != exception) {
            target.addSuppressed(exception);
        }
    }
}
