// Stand-in for a renamed class of Volley (HttpHeaderParser) merged with the app's JSON response parser.
package app.core;

import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Parses a named JSON response; the static helpers read the charset and the cache headers of a
 * raw HTTP response.
 */
public class ResponseParser {
    /** Cache metadata of a response (Volley's Cache.Entry). */
    public static final class CacheEntry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        public long ttl;
        public long softTtl;
        public Map responseHeaders;
    }

    /** Turns the JSON of a response into a ParsedResponse. */
    public ParsedResponse parse(String name, JSONObject json) throws WrappedException {
        return new ParsedResponse(name, json);
    }

    /** The charset named by the Content-Type header, ISO-8859-1 when there is none. */
    public static String charset(Map headers) {
        Object contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.toString().split(";", 0);
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=", 0);
                if (pair.length == 2 && pair[0].equals("charset")) {
                    return pair[1];
                }
            }
        }
        return "ISO-8859-1";
    }

    private static long parseDate(Object value) {
        if (value == null) {
            return 0L;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(value.toString()).getTime();
        } catch (ParseException e) {
            return 0L;
        }
    }

    /** The cache entry for a response from its Date, Cache-Control, Expires, Last-Modified and ETag headers. */
    public static CacheEntry parseCacheEntry(RawResponse response) {
        long now = System.currentTimeMillis();
        Map headers = response.headers;
        long serverDate = parseDate(headers == null ? null : headers.get("Date"));
        long lastModified = parseDate(headers == null ? null : headers.get("Last-Modified"));
        long serverExpires = parseDate(headers == null ? null : headers.get("Expires"));
        Object cacheControl = headers == null ? null : headers.get("Cache-Control");
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasCacheControl = false;
        boolean mustRevalidate = false;
        if (cacheControl != null) {
            hasCacheControl = true;
            for (String token : cacheControl.toString().split(",", 0)) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (NumberFormatException ignored) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (NumberFormatException ignored) {
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    mustRevalidate = true;
                }
            }
        }
        long softExpire = 0;
        long finalExpire = 0;
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000;
            finalExpire = mustRevalidate ? softExpire : softExpire + staleWhileRevalidate * 1000;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }
        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.etag = headers == null || headers.get("ETag") == null ? null : headers.get("ETag").toString();
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        return entry;
    }
}
