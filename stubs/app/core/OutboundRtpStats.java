// Stand-in for a renamed R8-merged class: volley's HurlStack (its static execute runs one request over
// HttpURLConnection) merged with small per-kind objects of other bundled code (WebRTC outbound RTP stats entries,
// container services). Each caller uses its own role.
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OutboundRtpStats {
    /** Connect and read timeout when the request's retry state sets none, in milliseconds (volley's default). */
    public static final int TIMEOUT_MS = 2500;

    public final int kind;

    public OutboundRtpStats(int kind) {
        this.kind = kind;
    }

    /**
     * Sends request as a GET with the extra headers and returns the response: status code, headers
     * (HttpHeader list), body stream (null when the response has none) and content length.
     */
    public static YuvFrame execute(CloudRequest request, Map headers) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        boolean keepOpen = false;
        try {
            connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
            int timeout = request.retryPolicy != null && request.retryPolicy.timeoutMs > 0
                    ? request.retryPolicy.timeoutMs : TIMEOUT_MS;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            connection.setDoInput(true);
            if (headers != null) {
                for (Object o : headers.entrySet()) {
                    Map.Entry entry = (Map.Entry) o;
                    connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
                }
            }
            connection.setRequestMethod("GET");
            int statusCode = connection.getResponseCode();
            if (statusCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            }
            List<HttpHeader> responseHeaders = new ArrayList<>();
            for (Map.Entry<String, List<String>> field : connection.getHeaderFields().entrySet()) {
                if (field.getKey() == null) {
                    continue;
                }
                for (String value : field.getValue()) {
                    responseHeaders.add(new HttpHeader(field.getKey(), value));
                }
            }
            YuvFrame response = new YuvFrame();
            response.statusCode = statusCode;
            response.headers = responseHeaders;
            boolean hasBody = !((100 <= statusCode && statusCode < 200) || statusCode == 204 || statusCode == 304);
            if (hasBody) {
                InputStream in;
                try {
                    in = connection.getInputStream();
                } catch (IOException e) {
                    in = connection.getErrorStream();
                }
                response.body = new BodyStream(in, connection);
                response.contentLength = connection.getContentLength();
                keepOpen = true;
            }
            return response;
        } finally {
            if (!keepOpen) {
                connection.disconnect();
            }
        }
    }
}
