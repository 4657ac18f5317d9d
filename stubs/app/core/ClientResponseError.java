// Stand-in for a renamed class of the Volley copy in the ads SDK: ClientError (a 4xx response).
package app.core;

public class ClientResponseError extends ResponseError {

    public ClientResponseError(HttpResult response) {
        super(response);
    }
}
