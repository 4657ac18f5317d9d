// Stand-in for a renamed class of volley: AuthFailureError as getHeaders declares it.
package app.core;

/** The request's headers (its authentication) could not be made. */
public class NetworkException extends RequestError {
    public NetworkException() {
    }

    public NetworkException(String message) {
        super(message);
    }
}
