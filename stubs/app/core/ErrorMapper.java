// Stand-in for a renamed static helper of the ads SDK (play-services-ads): turns a failure into the error
// description reported to the caller.
package app.core;

public final class ErrorMapper {
    /** The ads SDK's internal error code. */
    public static final int INTERNAL_ERROR = 1;

    private ErrorMapper() {
    }

    /** Any failure maps to the internal error; its own message is kept when it has one. */
    public static ErrorInfo toErrorInfo(Throwable error) {
        String message = error != null && error.getMessage() != null ? error.getMessage() : "Internal error.";
        return new ErrorInfo(INTERNAL_ERROR, message);
    }
}
