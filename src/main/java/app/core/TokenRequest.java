package app.core;

/**
 * Parameters of a token request: the account or purchase token, the request type and whether the
 * request is for a subscription.
 */
public class TokenRequest {
    public String token;
    public int type;
    public boolean subscription;

    public TokenRequest() {
    }

    public TokenRequest(String token, int type, boolean subscription) {
        this.token = token;
        this.type = type;
        this.subscription = subscription;
    }
}
