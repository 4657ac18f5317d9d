/*
 * Holds a non-null failure cause, with one shared FAILURE instance.
 */
package app.core;

import java.util.Objects;

public final class FailedFuture {
    public final Throwable cause;
    public static final FailedFuture FAILURE = new FailedFuture(new FailureException("Failure occurred while trying to finish a future.", 2));

    public FailedFuture(Throwable cause) {
        this.cause = Objects.requireNonNull(cause);
    }
}
