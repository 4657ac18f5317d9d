package app.core;

/**
 * Outcome of loading a page of recordings: 0 loaded, -1 cancelled or superseded, -10 failed.
 */
public final class ResultEvent {
    public final int code;

    public ResultEvent(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    @Override
    public String toString() {
        return "ResultEvent{code=" + code + "}";
    }
}
