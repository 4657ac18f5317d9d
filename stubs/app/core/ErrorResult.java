// Stand-in for a renamed class of the ads SDK (play-services-ads): an error sent back to the remote caller (message and code).
package app.core;

public final class ErrorResult {
    public final String message;
    public final int code;

    public ErrorResult(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
