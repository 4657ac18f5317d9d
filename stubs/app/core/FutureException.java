// Stand-in for a renamed class of androidx.concurrent: the Throwable behind AbstractResolvableFuture.Failure.FALLBACK_INSTANCE.
package app.core;

/** Exception with a message; the int selects nothing beyond the renamer's merged constructor. */
public final class FutureException extends RuntimeException {
    public final int kind;

    public FutureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
