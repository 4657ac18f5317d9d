// Stand-in for the part of the Volley copy in the ads SDK (Request) that its two renamed copies, CloudRequest and NetworkRequest, share.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** One HTTP request: URL, cached entry (for conditional requests) and the markers recorded along the way. */
public class VolleyRequest {
    public final String url;
    public CacheEntry cacheEntry;
    public final List<String> markers = new ArrayList<>();

    public VolleyRequest(String url) {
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
