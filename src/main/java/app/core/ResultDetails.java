package app.core;

/**
 * Details of an operation result: whether the item was found (or changed) and a count or code.
 */
public final class ResultDetails {
    public final boolean flag;
    public final int code;

    public ResultDetails(boolean flag, int code) {
        this.flag = flag;
        this.code = code;
    }
}
