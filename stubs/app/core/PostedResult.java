// Stand-in for a renamed class of a bundled client library: a result posted back to the caller's thread.
package app.core;

public final class PostedResult {
    public final int code;
    public final Object value;

    public PostedResult(int code, Object value) {
        this.code = code;
        this.value = value;
    }
}
