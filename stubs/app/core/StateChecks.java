// Stand-in for a renamed class of AndroidX core (androidx.core.util.Preconditions): state checks.
package app.core;

/** State checks. */
public final class StateChecks {

    private StateChecks() {
    }

    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
