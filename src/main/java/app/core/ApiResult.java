package app.core;

import java.util.Locale;

/**
 * Status part of an answer of the app's REST API: whether the server reported an error, its code
 * and message, and the HTTP status the answer came with.
 */
public class ApiResult {
    public final boolean isError;
    public final int errorCode;
    public final String message;
    public final int statusCode;
    /** Same as {@link #isError}. */
    public final boolean failed;
    /** The opposite of {@link #isError}. */
    public final boolean success;

    public ApiResult(boolean isError, int errorCode, String message, int statusCode) {
        this.isError = isError;
        this.errorCode = errorCode;
        this.message = message;
        this.statusCode = statusCode;
        this.failed = isError;
        this.success = !isError;
    }

    public final String getMessage() {
        return this.message;
    }

    /** Short text for dialogs and logs, e.g. "-805306356: QR code expired". */
    public final String describe() {
        String text = this.message == null || this.message.isEmpty() ? "" : ": " + this.message;
        return String.format(Locale.ENGLISH, "%d%s", this.errorCode, text);
    }

    @Override
    public String toString() {
        return "ApiResult{isError=" + this.isError + ", errorCode=" + this.errorCode
                + ", message=" + this.message + ", statusCode=" + this.statusCode + "}";
    }
}
