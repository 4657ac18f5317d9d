// Stand-in for a renamed class of the Volley copy in the ads SDK (DefaultRetryPolicy).
package app.core;

/** Current timeout and the number of retries made so far. */
public final class RetryPolicy {
    public int timeoutMs;
    public int retryCount;
    public final int maxRetries;

    public RetryPolicy() {
        this(2500, 1);
    }

    public RetryPolicy(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }
}
