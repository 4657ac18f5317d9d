// Stand-in for a renamed class of the Play Billing library (billing): the shared BillingResult constants for errors.
package app.core;

/** Fixed error results of the billing client. */
public final class ErrorCodes {

    /** Service disconnected (response code -1). */
    public static final ResponseStatus SERVICE_ERROR = status(-1, "Service connection is disconnected.");
    /** Generic error (response code 6). */
    public static final ResponseStatus FAILURE = status(6, "An internal error occurred.");

    private ErrorCodes() {
    }

    private static ResponseStatus status(int code, String message) {
        ResponseStatus status = new ResponseStatus();
        status.responseCode = code;
        status.debugMessage = message;
        return status;
    }
}
