package app.core;

/**
 * How an HTTP call is retried: the socket timeout in milliseconds (0 or less: the queue's default)
 * and the number of retries (negative: none).
 */
public final class RetrySettings {
    public int timeoutMs;
    public int retryCount;
    public final int maxRetries;

    public RetrySettings(int timeoutMs, int maxRetries) {
        this.timeoutMs = timeoutMs;
        this.maxRetries = maxRetries;
    }

    /** Whether another attempt is allowed after the attempts made so far. */
    public boolean hasAttemptRemaining() {
        return this.retryCount <= this.maxRetries;
    }
}
