// Stand-in for a renamed class of a bundled HTTP client: a raw response (status code and body).
package app.core;

public final class HttpResponse {
    public final int code;
    public final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
