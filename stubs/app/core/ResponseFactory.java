// Stand-in for a renamed static helper of the Volley copy in the ads SDK (BasicNetwork): the result of a
// not-modified reply and the reading of a response body.
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class ResponseFactory {

    private ResponseFactory() {
    }

    /**
     * The result of a 304 reply: the cached data, with the reply's headers plus the cached headers
     * the reply did not repeat.
     */
    public static HttpResult notModified(CloudRequest request, long elapsedMillis, List responseHeaders) {
        CacheEntry entry = request.cacheEntry;
        if (entry == null) {
            return new HttpResult(304, null, true, elapsedMillis, responseHeaders);
        }
        ArrayList combined = new ArrayList();
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        if (!responseHeaders.isEmpty()) {
            for (Object header : responseHeaders) {
                names.add(((HttpHeader) header).name);
            }
        }
        combined.addAll(responseHeaders);
        if (entry.allResponseHeaders != null) {
            for (Object header : entry.allResponseHeaders) {
                if (!names.contains(((HttpHeader) header).name)) {
                    combined.add(header);
                }
            }
        } else if (!entry.responseHeaders.isEmpty()) {
            for (Object key : entry.responseHeaders.keySet()) {
                String name = (String) key;
                if (!names.contains(name)) {
                    combined.add(new HttpHeader(name, (String) entry.responseHeaders.get(name)));
                }
            }
        }
        return new HttpResult(304, entry.data, true, elapsedMillis, combined);
    }

    /** Reads the whole body; the pool argument is the buffer pool of the original and is not needed here. */
    public static byte[] readBody(BodyStream stream, int contentLength, YuvFrame pool) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(contentLength > 0 ? contentLength : 256);
        byte[] buffer = new byte[1024];
        try {
            int count;
            while ((count = stream.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            try {
                stream.close();
            } catch (IOException ignored) {
                // The body is read; a close failure does not matter.
            }
        }
    }
}
