// Stand-in for a renamed class of the Volley copy in the ads SDK (Request).
package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One HTTP request: its URL, cached entry (for conditional requests), retry policy and the
 * markers recorded along the way.
 */
public class NetworkRequest {
    public final String url;
    public final Object lock = new Object();
    public RetryPolicy retryPolicy = new RetryPolicy();
    public CacheEntry cacheEntry;
    public boolean responseDelivered;
    public final List<String> markers = new ArrayList<>();

    public NetworkRequest(String url) {
        this.url = url;
    }

    public void addMarker(String marker) {
        synchronized (markers) {
            markers.add(marker);
        }
    }

    @Override
    public String toString() {
        return "[ ] " + url;
    }
}
