// Stand-in for a renamed class of the Volley copy in the ads SDK: VolleyError (the base of its request errors).
package app.core;

public class RetryException extends Exception {

    public RetryException() {
        super();
    }

    public RetryException(Throwable cause) {
        super(cause);
    }

    public RetryException(String message) {
        super(message);
    }
}
