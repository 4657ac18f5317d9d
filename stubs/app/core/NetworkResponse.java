// Stand-in for a renamed class of volley: NetworkResponse as the network dispatcher builds it (also created empty
// as the result holder of a request that is still on its way).
package app.core;

import java.util.List;

/** An HTTP response; the no-argument form is an empty response. */
public class NetworkResponse extends RawResponse {
    public NetworkResponse(int statusCode, byte[] data, boolean notModified, long networkTimeMs, List allHeaders) {
        super(statusCode, data, notModified, networkTimeMs, allHeaders);
    }

    public NetworkResponse() {
        super(0, null, false, 0L, null);
    }
}
