// Stand-in for a renamed class of the Volley copy in the ads SDK: NoConnectionError (no response at all).
package app.core;

public class NoResponseException extends RetryException {

    public NoResponseException(Throwable cause) {
        super(cause);
    }
}
