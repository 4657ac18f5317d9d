// Stand-in for a renamed class merged by the shrinker from CameraX's CameraState.StateError and the
// ads SDK's (play-services-ads) error description.
package app.core;

/**
 * An error: a numeric code, a message and the cause it came from (any may be unset).
 */
public final class ErrorInfo {
    public final int code;
    public final String message;
    public final Throwable cause;

    public ErrorInfo(Throwable cause, int code) {
        this.cause = cause;
        this.code = code;
        this.message = cause != null ? cause.getMessage() : null;
    }

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
        this.cause = null;
    }

    @Override
    public String toString() {
        return "ErrorInfo{code=" + this.code + ", message=" + this.message + ", cause=" + this.cause + "}";
    }
}
