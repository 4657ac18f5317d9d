// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.UncheckedExecutionException.
package app.core;

/** A checked failure of a computation, rethrown unchecked. */
public class UncheckedExecutionException extends RuntimeException {
    public UncheckedExecutionException(Throwable cause) {
        super(cause);
    }
}
