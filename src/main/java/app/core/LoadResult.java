package app.core;

/** Outcome of a page load: 0 success, -1 aborted (screen gone), -10 the Drive listing failed. */
public final class LoadResult {
    public final int code;

    public LoadResult(int code) {
        this.code = code;
    }

    public boolean isError() {
        return this.code != 0;
    }
}
