// Stand-in for a renamed error of the Volley copy in the ads SDK (ServerError).
package app.core;

public final class TransportFailure extends RetryException {

    public TransportFailure() {
        super();
    }
}
