// Stand-in for an unattributed result delivered to a ResponseCallback2.
package app.core;

/** A response: whether it succeeded, whether it came from cache, its data and its error. */
public final class ResponseResult {
    public final boolean success;
    public final boolean cached;
    public final Object data;
    public final Object error;

    public ResponseResult(boolean success, boolean cached, Object data, Object error) {
        this.success = success;
        this.cached = cached;
        this.data = data;
        this.error = error;
    }
}
