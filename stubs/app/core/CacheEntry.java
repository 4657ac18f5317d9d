// Stand-in for a renamed class of the Volley copy in the ads SDK: Cache.Entry.
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A cached HTTP response: its body, the validators for a conditional request (ETag and
 * Last-Modified, 0 when unknown), and its headers, as a map and as the full list when known.
 */
public class CacheEntry {
    public byte[] data;
    public String etag;
    public long serverDate;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public Map responseHeaders = Collections.emptyMap();
    /** All headers in order, duplicates included; null when only the map is known. */
    public List allResponseHeaders;

    public boolean isExpired() {
        return this.ttl < System.currentTimeMillis();
    }

    public boolean refreshNeeded() {
        return this.softTtl < System.currentTimeMillis();
    }
}
