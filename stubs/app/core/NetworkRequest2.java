// Stand-in for a renamed class of the ads SDK (play-services-ads): its raw HTTP request on the volley queue (method,
// URL, body and headers; the response goes into the result holder).
package app.core;

import java.util.HashMap;
import java.util.Map;

/** A request whose raw response is kept in result. */
public class NetworkRequest2 extends BaseRequest {
    public final NetworkResponse result;
    public final RequestConfig config;
    public final byte[] data;
    public final HashMap<String, String> headers;
    public final NetworkDebugger debugger;
    /** The response handed over by the queue. */
    public volatile Object delivered;

    public NetworkRequest2(int method, String url, NetworkResponse result, RequestConfig config, byte[] data,
            HashMap<String, String> headers, NetworkDebugger debugger) {
        super(method, url, config);
        this.result = result;
        this.config = config;
        this.data = data;
        this.headers = headers;
        this.debugger = debugger;
    }

    /** The raw response itself is the parsed result (no cache entry). */
    @Override
    public TabSession parseNetworkResponse(RawResponse response) {
        return new TabSession(response, null);
    }

    @Override
    public void deliverResponse(Object response) {
        this.delivered = response;
    }

    @Override
    public byte[] getBody() {
        return this.data;
    }

    @Override
    public Map getHeaders() throws NetworkException {
        return this.headers == null ? new HashMap<String, String>() : this.headers;
    }
}
