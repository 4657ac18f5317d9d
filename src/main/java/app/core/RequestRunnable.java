package app.core;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Sends a Drive REST request (kind 0) on its lister's request queue, with the lister's access
 * token. The answer goes to the request's callback as a {@link StatusEvent}: on success its status
 * is the JSON answer (null for an empty one), on failure its extra is the {@link ApiError}. A
 * request refused for its authorization (HTTP 401) is sent once more after a new authorization.
 */
public final class RequestRunnable implements Runnable {
    public final HttpRequest request;
    public final int kind;

    public RequestRunnable(HttpRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        HttpRequest request = this.request;
        DriveFileLister lister = request.lister;
        HashMap headers = DriveFileLister.authHeaders(lister.accessToken);
        byte[] body = null;
        String contentType = null;
        // Only POST, PUT and PATCH (1, 2, 7 in the queue's numbering) carry the JSON body.
        if (request.body != null && (request.method == 1 || request.method == 2 || request.method == 7)) {
            body = request.body.toString().getBytes(StandardCharsets.UTF_8);
            contentType = "application/json; charset=UTF-8";
        }
        DataCallback answer = (failed, error, responseHeaders, data) -> onAnswer(error, data);
        ((TaskExecutor) lister.client.extra).execute(new HttpRequestTask(lister.client, request.method,
                request.uri.toString(), body, contentType, headers, request.timeoutMs, answer, request.callbackExecutor));
    }

    private void onAnswer(ApiError error, byte[] data) {
        HttpRequest request = this.request;
        if (error != null) {
            String message = error.getMessage();
            if (!request.isRetry && message != null && message.startsWith("HTTP 401")) {
                // The token is dropped, so the lister authorizes again before the retry.
                request.lister.accessToken = null;
                request.lister.sendRequest(request.method, request.uri, request.body, request.timeoutMs, true,
                        request.callback, request.callbackExecutor);
                return;
            }
            deliver(new StatusEvent(false, false, null, error));
            return;
        }
        Object json = null;
        if (data != null && data.length > 0) {
            try {
                json = new JSONTokener(new String(data, StandardCharsets.UTF_8)).nextValue();
            } catch (Exception e) {
                deliver(new StatusEvent(false, false, null, new ApiError(e)));
                return;
            }
        }
        deliver(new StatusEvent(true, false, json instanceof JSONObject ? json : null, null));
    }

    private void deliver(StatusEvent event) {
        Object callback = this.request.callback;
        if (callback instanceof ResponseCallback2) {
            ((ResponseCallback2) callback).onResponse(event);
        } else if (callback instanceof DriveCallback) {
            ((DriveCallback) callback).onDriveListResponse(event);
        }
    }
}
