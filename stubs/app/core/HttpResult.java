// Stand-in for a renamed class of the Volley copy in the ads SDK: NetworkResponse.
package app.core;

import java.util.List;

/**
 * The raw result of an HTTP request: status code, body, whether it was a 304 answered from the
 * cache, the time the request took and the response headers.
 */
public class HttpResult {
    public final int statusCode;
    public final byte[] data;
    public final boolean notModified;
    public final long networkTimeMs;
    public final List headers;

    public HttpResult(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
        this.headers = headers;
    }

    @Override
    public String toString() {
        return "HttpResult{statusCode=" + this.statusCode + ", size=" + (this.data == null ? 0 : this.data.length) + "}";
    }
}
