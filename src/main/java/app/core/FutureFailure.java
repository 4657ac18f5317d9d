/*
 * Holds the Throwable behind a failed future, plus one shared FAILURE instance built in the static
 * initializer; getClass rejects a null cause with NullPointerException.
 */
package app.core;

public final class FutureFailure {
    public static final FutureFailure FAILURE;
    public final Throwable cause;

    static {
        final int i = 3;
        FAILURE = new FutureFailure(new FutureException("Failure occurred while trying to finish a future.", i));
    }

    public FutureFailure(Throwable th) {
        th.getClass();
        this.cause = th;
    }
}
