package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * One HTTP request of the Drive client, run on the request client's worker. The answer goes to
 * the {@link DataCallback} on the callback executor: {@code (false, null, headers, body)} for a
 * 2xx answer, {@code (false, error, null, null)} otherwise, where the error holds the server's
 * answer ({@link ApiError#response}) when there was one. The headers are {@link HttpHeader}s.
 */
public final class HttpRequestTask implements Runnable {
    /** Methods, as numbered by the request queue. */
    public static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    public final MultiHolder client;
    public final int method;
    public final String url;
    public final byte[] body;
    public final String contentType;
    public final Map headers;
    public final int timeoutMs;
    public final DataCallback callback;
    public final Executor callbackExecutor;

    public HttpRequestTask(MultiHolder client, int method, String url, byte[] body, String contentType, Map headers, int timeoutMs, DataCallback callback, Executor callbackExecutor) {
        this.client = client;
        this.method = method;
        this.url = url;
        this.body = body;
        this.contentType = contentType;
        this.headers = headers;
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(this.url).openConnection();
            String name = this.method >= 0 && this.method < METHODS.length ? METHODS[this.method] : "GET";
            if ("PATCH".equals(name)) {
                // HttpURLConnection has no PATCH; the override header carries it.
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
                name = "POST";
            }
            connection.setRequestMethod(name);
            connection.setConnectTimeout(this.timeoutMs);
            connection.setReadTimeout(this.timeoutMs);
            if (this.headers != null) {
                for (Object e : this.headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) e;
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            if (this.body != null) {
                connection.setDoOutput(true);
                if (this.contentType != null) {
                    connection.setRequestProperty("Content-Type", this.contentType);
                }
                connection.setFixedLengthStreamingMode(this.body.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(this.body);
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] data = in == null ? new byte[0] : readAll(in);
            ArrayList responseHeaders = new ArrayList();
            for (Map.Entry<String, List<String>> entry : connection.getHeaderFields().entrySet()) {
                if (entry.getKey() == null) {
                    continue;
                }
                for (String value : entry.getValue()) {
                    responseHeaders.add(new HttpHeader(entry.getKey(), value));
                }
            }
            if (code >= 200 && code < 300) {
                deliver(null, responseHeaders, data);
            } else {
                deliver(new ApiError(new HttpResponse(code, data, responseHeaders)), null, null);
            }
        } catch (IOException | RuntimeException e) {
            deliver(new ApiError(e), null, null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(ApiError error, ArrayList responseHeaders, byte[] data) {
        DataCallback target = this.callback;
        this.callbackExecutor.execute(() -> target.onDataReceived(false, error, responseHeaders, data));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
