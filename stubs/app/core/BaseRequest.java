// Stand-in for a renamed class of volley: Request (method, URL, error listener, cancel, and what a subclass answers).
package app.core;

import java.util.Collections;
import java.util.Map;

/** An HTTP request of the request queue. */
public abstract class BaseRequest {
    public final int method;
    public final String url;
    public final Object errorListener;
    private volatile boolean canceled;

    public BaseRequest(int method, String url, Object errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public void cancel() {
        this.canceled = true;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    /** Turns the raw response into the parsed response (or its error). */
    public abstract TabSession parseNetworkResponse(RawResponse response);

    /** Hands the parsed response to the listener. */
    public abstract void deliverResponse(Object response);

    public byte[] getBody() throws NetworkException {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Map getHeaders() throws NetworkException {
        return Collections.emptyMap();
    }
}
