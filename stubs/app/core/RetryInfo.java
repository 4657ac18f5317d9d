// Stand-in for a renamed class of the Volley copy in the ads SDK: BasicNetwork's RetryInfo (why a request is retried).
package app.core;

/** The log tag of a retry ("socket", "auth", "network") and the error to throw when retries are used up. */
public final class RetryInfo {
    public final int kind;
    public final Object label;
    public final Object failure;
    public final boolean flag;

    public RetryInfo(int kind, Object label, Object failure, boolean flag) {
        this.kind = kind;
        this.label = label;
        this.failure = failure;
        this.flag = flag;
    }
}
