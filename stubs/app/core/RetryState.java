// Stand-in for a renamed class of the Volley copy in the ads SDK (DefaultRetryPolicy), as seen by the cloud request path.
package app.core;

/** Current timeout, the number of attempts made so far and the retry limit. */
public final class RetryState {
    public int timeoutMs;
    public int attempt;
    public final int maxRetries;

    public RetryState() {
        this(2500, 1);
    }

    public RetryState(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
