package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * Client of the app's own REST API (the "master server").
 *
 * <p>Every call is a JSON POST to {@code <server>/<scope>/<command>}, where the server address is
 * the setting {@link #KEY_SERVER_URL} and the scope the account's system type. The answer is a JSON
 * object whose status fields {@link #parseResult(JSONObject) parse} into an {@link ApiResult} and
 * whose payload sits under {@code "data"}. Requests run one after the other on the client's own
 * thread, started by {@link #connect()} (or by the first request) and ended by
 * {@link #disconnect()}, which drops the requests still queued; the callback is called on that
 * thread, and the callers hand the answer over to their own executor.
 */
public class ApiClient {
    /** Preferences file and key of the REST API server address (for example https://host/api). */
    public static final String PREFS_NAME = "camg_restapi";
    public static final String KEY_SERVER_URL = "server_url";
    /**
     * Key (same preferences) of the Google Drive API address, which the Drive calls use in place
     * of {@link #DEFAULT_DRIVE_URL} when it is set.
     */
    public static final String KEY_DRIVE_URL = "drive_url";
    public static final String DEFAULT_DRIVE_URL = "https://www.googleapis.com";

    /** Lock of the shared client state. */
    public static final Object LOCK = new Object();
    /** Same as {@link #LOCK}. */
    public static final Object SHARED = LOCK;
    /** Same as {@link #LOCK}. */
    public static final Object KEY = LOCK;

    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static final int READ_TIMEOUT_MS = 30000;

    public final Context context;
    /** Looper of the owner; kept for the owner's own use. */
    public final Looper looper;
    public HandlerThread thread;
    public Handler handler;

    public ApiClient(Context context, Looper looper) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.looper = looper;
    }

    // ---- lifecycle ---------------------------------------------------------------------------

    /** Starts the request thread. */
    public final void connect() {
        synchronized (LOCK) {
            if (this.thread != null) {
                return;
            }
            HandlerThread t = new HandlerThread("RestApiClient");
            t.start();
            this.thread = t;
            this.handler = new Handler(t.getLooper());
        }
    }

    /** Drops the requests still queued and stops the request thread; a later request starts it again. */
    public final void disconnect() {
        HandlerThread t;
        synchronized (LOCK) {
            t = this.thread;
            if (this.handler != null) {
                this.handler.removeCallbacksAndMessages(null);
            }
            this.thread = null;
            this.handler = null;
        }
        if (t != null) {
            t.quitSafely();
        }
    }

    /** Same as {@link #connect()}. */
    public final void start() {
        connect();
    }

    /** Same as {@link #disconnect()}. */
    public final void stop() {
        disconnect();
    }

    public final boolean isConnected() {
        synchronized (LOCK) {
            return this.thread != null;
        }
    }

    // ---- requests ----------------------------------------------------------------------------

    /**
     * Posts {@code body} as command {@code command} of {@code scope}; {@code callback} gets
     * {@code (false, null, answer)} or, when no answer came, {@code (true, error, null)}.
     */
    public final void sendRequest(String scope, String command, JSONObject body, ResponseCallback callback) {
        Handler h;
        synchronized (LOCK) {
            connect();
            h = this.handler;
        }
        h.post(() -> perform(scope, command, body, callback));
    }

    /** Same as {@link #sendRequest(String, String, JSONObject, ResponseCallback)}. */
    public final void post(String scope, String command, JSONObject body, ResponseCallback callback) {
        sendRequest(scope, command, body, callback);
    }

    /** Same as {@link #sendRequest(String, String, JSONObject, ResponseCallback)}. */
    public final void send(String scope, String command, JSONObject body, ResponseCallback callback) {
        sendRequest(scope, command, body, callback);
    }

    /**
     * Fetches the cloud settings of system {@code targetId} (provider, Drive access token, e-mail,
     * folders). The answer reaches {@code callback} on {@code executor}.
     */
    public final void requestCloudGet(AccountInfo account, long targetId, Object callback, Executor executor) {
        JSONObject body = authBody(account, "targetId", targetId);
        sendRequest(account.type, "cloudget", body, new ResponseDispatcher(executor, 18, callback));
    }

    /** Same as {@link #requestCloudGet(AccountInfo, long, Object, Executor)}: gets the Drive token. */
    public final void authorize(AccountInfo account, long targetId, Object callback, Executor executor) {
        requestCloudGet(account, targetId, callback, executor);
    }

    /** Same as {@link #requestCloudGet(AccountInfo, long, Object, Executor)}; {@code targetId} is a number. */
    public final void start(AccountInfo account, Object targetId, Object callback, Executor executor) {
        requestCloudGet(account, ((Number) targetId).longValue(), callback, executor);
    }

    /** Removes system {@code targetId} from the account. */
    public final void requestSignOut(AccountInfo account, long targetId, Object callback, Executor executor) {
        JSONObject body = authBody(account, "targetId", targetId);
        sendRequest(account.type, "system-signout", body, new ResponseDispatcher(executor, 20, callback));
    }

    /** Ends the share {@code shareId} of the account's system. */
    public final void requestShareRemove(AccountInfo account, long shareId, Object callback, Executor executor) {
        JSONObject body = authBody(account, "shareId", shareId);
        sendRequest(account.type, "systemshare-remove", body, new ResponseDispatcher(executor, 19, callback));
    }

    /**
     * Signs this phone's system out of the account ({@code deleteUserData}: and removes its data).
     * {@code result} gets whether the server accepted it, on {@code executor}.
     */
    public final void logout(AccountInfo account, boolean deleteUserData, Consumer result, Executor executor) {
        JSONObject body = authBody(account, "deleteUserData", deleteUserData);
        sendRequest(account.type, "logout", body, new ResponseCallback() {
            @Override
            public void onResponse(boolean failed, ApiError error, JSONObject response) {
                boolean ok = !failed && error == null && response != null && !parseResult(response).isError;
                executor.execute(() -> result.accept(ok));
            }
        });
    }

    /** The account's credentials and one more field. */
    private static JSONObject authBody(AccountInfo account, String key, Object value) {
        JSONObject body = authBody(account);
        try {
            body.put(key, value);
        } catch (JSONException ignored) {
        }
        return body;
    }

    private static JSONObject authBody(AccountInfo account) {
        JSONObject body = new JSONObject();
        try {
            body.put("systemId", account.systemId);
            body.put("token", account.token);
        } catch (JSONException ignored) {
        }
        return body;
    }

    /** Address of the server from the settings; empty when none is set. */
    public final String serverUrl() {
        SharedPreferences prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(KEY_SERVER_URL, "");
    }

    /** The Drive API address from the settings (default {@link #DEFAULT_DRIVE_URL}) followed by {@code path}. */
    public final String driveUrl(String path) {
        SharedPreferences prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String base = prefs.getString(KEY_DRIVE_URL, "");
        return (base.isEmpty() ? DEFAULT_DRIVE_URL : base.replaceAll("/+$", "")) + path;
    }

    private void perform(String scope, String command, JSONObject body, ResponseCallback callback) {
        String base = serverUrl();
        if (base.isEmpty()) {
            callback.onResponse(true, new ApiError("no REST API server address is set"), null);
            return;
        }
        StringBuilder url = new StringBuilder(base);
        if (!base.endsWith("/")) {
            url.append('/');
        }
        if (scope != null && !scope.isEmpty()) {
            url.append(scope).append('/');
        }
        url.append(command);
        HttpURLConnection connection = null;
        JSONObject answer;
        try {
            connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            byte[] payload = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(payload);
            }
            int status = connection.getResponseCode();
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            String text = in == null ? "" : readAll(in);
            answer = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            if (!answer.has("status")) {
                answer.put("status", status);
            }
        } catch (IOException | JSONException | ClassCastException e) {
            callback.onResponse(true, new ApiError(e), null);
            return;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        callback.onResponse(false, null, answer);
    }

    private static String readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // ---- answers -----------------------------------------------------------------------------

    /**
     * Reads the status fields of an answer: {@code error} (or a non-zero {@code errorCode}) marks an
     * error, {@code message} tells it, {@code status} is the HTTP status.
     */
    public static ApiResult parseResult(JSONObject answer) {
        if (answer == null) {
            return new ApiResult(true, 0, "empty answer", 0);
        }
        int errorCode = answer.optInt("errorCode", 0);
        boolean isError = answer.optBoolean("error", false) || errorCode != 0;
        String message = answer.optString("message", answer.optString("errorMessage", ""));
        int status = answer.optInt("status", 0);
        return new ApiResult(isError, errorCode, message, status);
    }

    /** Same as {@link #parseResult(JSONObject)}. */
    public static ApiResult parseErrorResponse(JSONObject answer) {
        return parseResult(answer);
    }
}
