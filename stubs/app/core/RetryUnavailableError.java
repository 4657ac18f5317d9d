// Stand-in for a renamed error of the Volley copy in the ads SDK (NoConnectionError): no connection was made, so no retry.
package app.core;

public final class RetryUnavailableError extends ApiError {

    public RetryUnavailableError(Throwable cause) {
        super(cause);
    }
}
