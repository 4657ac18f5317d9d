package app.core;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Sends a Drive REST request on its lister's request queue, with the lister's access token. The
 * answer goes to the request's callback as a {@link StatusEvent}: on success its status is the
 * JSON answer (null for an empty one) and its extra the answer's headers ({@link HttpHeader}s), on
 * failure its extra is the {@link ApiError}. A request whose token Drive refuses
 * ({@link DriveFileLister#isUnauthorized}) is sent once more (kind 1) after the lister asked the
 * server for a token again; when that finds no token, the callback gets a failure whose flag tells
 * whether the system has no cloud account any more.
 */
public final class RequestRunnable implements Runnable {
    public final HttpRequest request;
    /** 0: first sending; 1: sent again after a new authorization. */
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
        DataCallback answer = (failed, error, responseHeaders, data) -> onAnswer(error, responseHeaders, data);
        ((TaskExecutor) lister.client.extra).execute(new HttpRequestTask(lister.client, request.method,
                request.uri.toString(), body, contentType, headers, request.timeoutMs, answer, request.callbackExecutor));
    }

    private void onAnswer(ApiError error, java.util.ArrayList responseHeaders, byte[] data) {
        HttpRequest request = this.request;
        DriveFileLister lister = request.lister;
        if (error != null) {
            HttpResponse response = error.response;
            if (this.kind == 0 && response != null && DriveFileLister.isUnauthorized(lister, response.code, response.headers)) {
                // The refused token is dropped and the server asked for the current one.
                lister.accessToken = null;
                lister.connect(result -> {
                    if (result.successful) {
                        new RequestRunnable(request, 1).run();
                    } else {
                        request.callbackExecutor.execute(() -> deliver(request.callback, new StatusEvent(false, result.flag, null, error)));
                    }
                }, lister.executor);
                return;
            }
            deliver(request.callback, new StatusEvent(false, false, null, error));
            return;
        }
        Object json = null;
        if (data != null && data.length > 0) {
            try {
                json = new JSONTokener(new String(data, StandardCharsets.UTF_8)).nextValue();
            } catch (Exception e) {
                deliver(request.callback, new StatusEvent(false, false, null, new ApiError(e)));
                return;
            }
        }
        deliver(request.callback, new StatusEvent(true, false, json instanceof JSONObject ? json : null, responseHeaders));
    }

    /** Hands the event to a callback of either Drive answer type. */
    public static void deliver(Object callback, StatusEvent event) {
        if (callback instanceof ResponseCallback2) {
            ((ResponseCallback2) callback).onResponse(event);
        } else if (callback instanceof DriveCallback) {
            ((DriveCallback) callback).onDriveListResponse(event);
        }
    }
}
