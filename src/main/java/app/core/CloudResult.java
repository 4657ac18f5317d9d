package app.core;

/**
 * The outcome of a cloud request as shown to the user: 0 success, -1 transport failure, -3/-4/-5
 * specific server refusals, or an API error message (code 1 with message set).
 */
public final class CloudResult {
    public final int code;
    public final String message;

    public CloudResult(int code) {
        this.code = code;
        this.message = null;
    }

    public CloudResult(String message) {
        this.code = 1;
        this.message = message;
    }
}
