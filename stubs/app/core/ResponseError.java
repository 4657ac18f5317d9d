// Stand-in for a renamed class of the Volley copy in the ads SDK: VolleyError / ServerError (with the response, if any).
package app.core;

public class ResponseError extends Exception {
    public final HttpResult response;

    public ResponseError() {
        this.response = null;
    }

    public ResponseError(HttpResult response) {
        this.response = response;
    }
}
