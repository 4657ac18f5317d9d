// Stand-in for a renamed R8-merged class of the bundled Google libraries (ads SDK listener calls, volley's
// network stack, Firebase components): one small callback per kind.
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ByteBufferPool implements BaseSetPresenter.Action<Object> {
    public final int kind;

    public ByteBufferPool(int kind) {
        this.kind = kind;
    }

    /**
     * Volley's HurlStack role: performs the GET of request over HttpURLConnection with the extra
     * (cache) headers and the request's timeout. The body is left open for the caller to read.
     */
    public static HttpResponseData performRequest(NetworkRequest request, Map additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        int timeout = request.retryPolicy.timeoutMs;
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        for (Object entry : additionalHeaders.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            connection.setRequestProperty((String) header.getKey(), (String) header.getValue());
        }
        connection.setRequestMethod("GET");
        int code = connection.getResponseCode();
        if (code == -1) {
            connection.disconnect();
            throw new IOException("Could not retrieve response code from HttpUrlConnection.");
        }
        ArrayList headers = new ArrayList();
        for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
            if (field.getKey() != null) {
                for (String value : field.getValue()) {
                    headers.add(new HttpHeader(field.getKey(), value));
                }
            }
        }
        // No body for informational answers, 204 and 304.
        if ((code >= 100 && code < 200) || code == 204 || code == 304) {
            connection.disconnect();
            return new HttpResponseData(code, headers, -1, null);
        }
        InputStream in;
        try {
            in = connection.getInputStream();
        } catch (IOException e) {
            in = connection.getErrorStream();
        }
        return new HttpResponseData(code, headers, connection.getContentLength(), in == null ? null : new BodyStream(in, connection));
    }

    /** No listener call is known for the kinds used with a listener set; nothing is called. */
    @Override
    public void apply(Object listener) {
    }
}
