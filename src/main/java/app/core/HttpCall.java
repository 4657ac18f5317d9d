package app.core;

/**
 * One HTTP call to the app's server, as queued on the request queue: method code, URL, whether the
 * answer may be cached and the retry settings (timeout and retry count).
 */
public class HttpCall {
    public final int method;
    public final String url;
    public boolean shouldCache = true;
    public RetrySettings retryPolicy = new RetrySettings(2500, 1);
    public Object tag;

    public HttpCall(int method, String url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public String toString() {
        return "HttpCall{method=" + this.method + ", url=" + this.url + "}";
    }
}
