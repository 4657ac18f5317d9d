package app.core;

/**
 * Starts (kind 0) or stops (kind 1) an {@link ApiClient}'s request thread; posted by the stats
 * tracker holder so that the client is started and stopped on its executor.
 */
public final class RunnableTask implements Runnable {
    public final ApiClient client;
    public final int kind;

    public RunnableTask(ApiClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            this.client.connect();
        } else {
            this.client.disconnect();
        }
    }
}
