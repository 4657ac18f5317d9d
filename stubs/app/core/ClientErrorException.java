// Stand-in for a renamed error of the Volley copy in the ads SDK (ClientError).
package app.core;

public final class ClientErrorException extends RetryException {

    public ClientErrorException() {
        super();
    }
}
