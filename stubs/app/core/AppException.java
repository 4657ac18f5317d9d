// Stand-in for an unattributed unchecked exception base (used to rethrow checked failures, e.g. from static initializers).
package app.core;

/** An unchecked exception that carries a cause. */
public class AppException extends RuntimeException {
    public AppException(Throwable cause) {
        super(cause);
    }

    public AppException(String message) {
        super(message);
    }
}
