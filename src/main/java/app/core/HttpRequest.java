package app.core;

import android.net.Uri;

import java.util.concurrent.Executor;

import org.json.JSONObject;

/**
 * A Drive REST request waiting to be sent by its {@link DriveFileLister}: method (the request
 * queue's numbering), timeout, address, JSON body, the callback and the executor it runs on, and
 * whether it is already the retry after a new authorization.
 */
public final class HttpRequest {
    public final int method;
    public final int timeoutMs;
    public final Uri uri;
    public final Executor callbackExecutor;
    public final JSONObject body;
    public final Object callback;
    public final DriveFileLister lister;
    public final boolean isRetry;

    public HttpRequest(int method, int timeoutMs, Uri uri, Executor callbackExecutor, JSONObject body, Object callback, DriveFileLister lister, boolean isRetry) {
        this.method = method;
        this.timeoutMs = timeoutMs;
        this.uri = uri;
        this.callbackExecutor = callbackExecutor;
        this.body = body;
        this.callback = callback;
        this.lister = lister;
        this.isRetry = isRetry;
    }
}
