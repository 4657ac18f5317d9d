// Stand-in for a renamed class of Guava: the Throwable behind AbstractFuture.Failure.FALLBACK_INSTANCE.
package app.core;

/** Exception with a message; the int selects nothing beyond the renamer's merged constructor. */
public final class FailureException extends RuntimeException {
    public final int kind;

    public FailureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
