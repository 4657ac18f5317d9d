// Stand-in for a renamed class of volley: VolleyError (with the flag that says a retry may help).
package app.core;

/** A failed request; recoverable tells whether trying again may succeed. */
public class RequestError extends Exception {
    public boolean recoverable;

    public RequestError() {
    }

    public RequestError(String message) {
        super(message);
    }

    public RequestError(Throwable cause) {
        super(cause);
    }
}
