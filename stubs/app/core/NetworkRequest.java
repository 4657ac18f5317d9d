// Stand-in for a renamed class of the Volley copy in the ads SDK (Request).
package app.core;

/**
 * One HTTP request ({@link VolleyRequest}: its URL, cached entry and markers) with its retry
 * policy and whether its response was delivered.
 */
public class NetworkRequest extends VolleyRequest {
    public final Object lock = new Object();
    public RetryPolicy retryPolicy = new RetryPolicy();
    public boolean responseDelivered;

    public NetworkRequest(String url) {
        super(url);
    }
}
