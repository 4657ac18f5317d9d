package app.core;

/**
 * Outcome of reading or creating a device share.
 *
 * <ul>
 *   <li>reading a share link: {@link #code} 0 with the share {@link #token}, -1 when the intent is
 *       no share link, -2 when it is one but cannot be read;</li>
 *   <li>a share request: {@link #status} 0 on success, -1 for a transport error, -2 for an API
 *       error with the server's {@link #errorMessage};</li>
 *   <li>a billing-style response: its {@link #debugMessage}.</li>
 * </ul>
 */
public final class ShareLinkResult {
    public int code;
    public String token;
    public int status;
    public String errorMessage;
    public String debugMessage;
    /** The share link made by a successful share request. */
    public Object link;

    public ShareLinkResult() {
    }

    /** A failed result with {@code code} (also the status). */
    public ShareLinkResult(int code) {
        this.code = code;
        this.status = code;
    }

    /** A readable share link carrying {@code token}. */
    public ShareLinkResult(String token) {
        this.code = 0;
        this.status = 0;
        this.token = token;
    }
}
