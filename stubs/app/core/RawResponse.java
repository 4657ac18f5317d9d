// Stand-in for a renamed class of volley: NetworkResponse (status, body, headers, whether it was not modified, time).
package app.core;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** One HTTP response as the network layer got it. */
public class RawResponse {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final long networkTimeMs;
    /** The headers in order (HttpHeader entries); null when not known. */
    public final List allHeaders;
    /** The headers by name, case-insensitive; a repeated name keeps its last value. */
    public final Map<String, String> headers;

    public RawResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List allHeaders) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.allHeaders = allHeaders;
        if (allHeaders == null) {
            this.headers = null;
        } else if (allHeaders.isEmpty()) {
            this.headers = Collections.emptyMap();
        } else {
            TreeMap<String, String> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Object o : allHeaders) {
                HttpHeader header = (HttpHeader) o;
                map.put(header.name, header.value);
            }
            this.headers = Collections.unmodifiableMap(map);
        }
    }
}
