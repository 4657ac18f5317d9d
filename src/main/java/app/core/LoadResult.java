package app.core;

/**
 * Outcome of a page load: 0 success, -1 aborted (screen gone), -10 the Drive listing failed.
 * {@link #detail} carries the server's error code for a master server error (-4), 0 otherwise.
 */
public final class LoadResult {
    public final int code;
    public final int detail;

    public LoadResult(int code) {
        this(code, 0);
    }

    public LoadResult(int code, int detail) {
        this.code = code;
        this.detail = detail;
    }

    public boolean isError() {
        return this.code != 0;
    }
}
