// Stand-in for a renamed class of the Volley copy in the ads SDK (Request), as seen by the cloud request path.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** One HTTP request: URL, cached entry, retry state and the markers recorded along the way. */
public class CloudRequest {
    public final String url;
    public RetryState retryPolicy = new RetryState();
    public CacheEntry cacheEntry;
    public final List<String> markers = new ArrayList<>();

    public CloudRequest(String url) {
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
