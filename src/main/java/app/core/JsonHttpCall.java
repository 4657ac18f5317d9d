package app.core;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * An HTTP call to the app's server with a JSON body. The listener gets the parsed answer, the
 * error listener any failure; headers are sent with the request, and includeVersionCode adds the
 * app's version code to it. A cancelled call delivers nothing.
 */
public class JsonHttpCall extends HttpCall {
    public final JSONObject body;
    public final FolderLookupCallback listener;
    public final ShareLinkHandler errorListener;
    public final ArrayList interceptors;
    public final boolean includeVersionCode;
    public final HashMap headers;
    public volatile boolean cancelled;

    public JsonHttpCall(int method, String url, JSONObject body, FolderLookupCallback listener,
            ShareLinkHandler errorListener, ArrayList interceptors, boolean includeVersionCode, HashMap headers) {
        super(method, url);
        this.body = body;
        this.listener = listener;
        this.errorListener = errorListener;
        this.interceptors = interceptors;
        this.includeVersionCode = includeVersionCode;
        this.headers = headers;
    }

    /** The body as UTF-8 JSON text, or null when there is none. */
    public byte[] getBodyBytes() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
