package app.core;

import android.net.Uri;

import org.json.JSONObject;

import java.util.concurrent.Executor;

/**
 * A Drive API request waiting for authorization. Once the account is authorized it is sent again
 * with all its original parts; if authorization fails, the callback gets the failure on the
 * request's executor.
 */
public final class PendingDriveRequest {
    public final DriveFileLister lister;
    /** The HTTP method code of the request. */
    public final int requestMethod;
    public final Uri requestUrl;
    /** The JSON body, or null. */
    public final JSONObject body;
    /** The timeout in milliseconds. */
    public final int requestOptions;
    /** Whether this is already a retry. */
    public final boolean requestExtras;
    public final DriveCallback callback;
    public final Executor executor;

    public PendingDriveRequest(DriveFileLister lister, int requestMethod, Uri requestUrl, JSONObject body, int requestOptions, boolean requestExtras, DriveCallback callback, Executor executor) {
        this.lister = lister;
        this.requestMethod = requestMethod;
        this.requestUrl = requestUrl;
        this.body = body;
        this.requestOptions = requestOptions;
        this.requestExtras = requestExtras;
        this.callback = callback;
        this.executor = executor;
    }
}
