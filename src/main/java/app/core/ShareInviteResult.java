package app.core;

/**
 * Outcome of accepting a camera share invitation: code 0 is success; -1 server unreachable, -2
 * the server returned an error (its message in {@link #detail}), -3 invitation expired, -4 too
 * many shares, -5 cannot share with yourself; any other code is a generic error.
 */
public final class ShareInviteResult {
    public final int code;
    public final String detail;

    public ShareInviteResult(int code, String detail) {
        this.code = code;
        this.detail = detail;
    }

    public ShareInviteResult(int code) {
        this(code, null);
    }

    /** The server refused with an error of its own: code -2 with the server's message. */
    public ShareInviteResult(String detail) {
        this(-2, detail);
    }
}
