package app.core;

/**
 * Outcome of a cloud sync step: 0 for success, a negative code for a failure (-1 aborted,
 * -2 no cloud account, -4 master server error with {@link #detail}, -10 and below Drive and
 * local API errors; see CloudSyncListener).
 */
public class StatusResult {
    public final int code;
    /** Extra value of some failures, e.g. the server error code of -4. */
    public long detail;

    public StatusResult(int code) {
        this.code = code;
    }

    public StatusResult(int code, long detail) {
        this.code = code;
        this.detail = detail;
    }

    public boolean isError() {
        return this.code != 0;
    }

    /** Same as {@link #isError()}. */
    public boolean a() {
        return isError();
    }

    @Override
    public String toString() {
        return "StatusResult{code=" + this.code + ", detail=" + this.detail + "}";
    }
}
