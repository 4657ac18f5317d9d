// Stand-in for a renamed class of Guava: com.google.common.util.concurrent.ExecutionError.
package app.core;

/** An Error thrown by a computation, rethrown unchecked by Futures.getUnchecked. */
public class ExecutionError extends Error {
    public ExecutionError(Error cause) {
        super(cause);
    }
}
