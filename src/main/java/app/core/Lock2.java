package app.core;

/**
 * Outcome of a cloud API request: whether the request reached the server, the API status and the
 * returned data. R8 merged it with a small per-kind holder (the int constructor). The callers read
 * the values under several names; all of them are set here.
 */
public class Lock2 {
    public final int kind;
    /** Whether the request reached the server (also read as ok and completed). */
    public final boolean success;
    public final boolean ok;
    public final boolean completed;
    /** The API status (also read as apiResult and error); null when there is none. */
    public final Object result;
    public final ApiResult apiResult;
    public final Object error;
    /** The returned data (also read as account and payload); null when there is none. */
    public final Object data;
    public final Object account;
    public final Object payload;
    /** Values of the save role: whether a target exists, its description and its URI. */
    public boolean busy;
    public Object extra;
    public Object holder;

    public Lock2(boolean success, ApiResult apiResult, Object data) {
        this.kind = 0;
        this.success = success;
        this.ok = success;
        this.completed = success;
        this.result = apiResult;
        this.apiResult = apiResult;
        this.error = apiResult;
        this.data = data;
        this.account = data;
        this.payload = data;
    }

    public Lock2(int kind) {
        this.kind = kind;
        this.success = false;
        this.ok = false;
        this.completed = false;
        this.result = null;
        this.apiResult = null;
        this.error = null;
        this.data = null;
        this.account = null;
        this.payload = null;
    }
}
