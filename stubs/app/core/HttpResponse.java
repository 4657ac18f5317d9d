// Stand-in for a renamed class of a bundled HTTP client: a raw response (status code and body).
package app.core;

public final class HttpResponse {
    public final int code;
    public final byte[] body;
    /** The response headers (HttpHeader items), or null when unknown. */
    public final java.util.List headers;

    public HttpResponse(int code, byte[] body) {
        this(code, body, null);
    }

    public HttpResponse(int code, byte[] body, java.util.List headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }
}
