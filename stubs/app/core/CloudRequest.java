// Stand-in for a renamed class of the Volley copy in the ads SDK (Request), as seen by the cloud request path.
package app.core;

/** One HTTP request ({@link VolleyRequest}) with its retry state. */
public class CloudRequest extends VolleyRequest {
    public RetryState retryPolicy = new RetryState();

    public CloudRequest(String url) {
        super(url);
    }
}
