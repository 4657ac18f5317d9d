package app.core;

/**
 * Timed steps of an {@link RtcConnection}, posted on its handler:
 * <ul>
 *   <li>kind 0 (under timeoutToken, every 10 s): requests the connection statistics and posts the
 *   next check;</li>
 *   <li>kind 1 (under connectToken, 3 minutes after connect): the connection was not established
 *   in time, so it is torn down. Reaching the connected state removes this task first.</li>
 * </ul>
 */
public final class RetryTask implements Runnable {
    public final RtcConnection connection;
    public final int kind;

    public RetryTask(RtcConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.connection.checkTimeout();
        } else {
            this.connection.disconnect(null, null);
        }
    }
}
