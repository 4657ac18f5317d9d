package app.core;

/**
 * A scheduled step of {@link BillingClientImpl}: kind 2 queries the in-app purchases again (it
 * reschedules itself every 30 s), kind 0 retries the history query (every 5 min).
 */
public final class BillingTask implements Runnable {
    public final BillingClientImpl client;
    public final int kind;

    public BillingTask(BillingClientImpl client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!this.client.active) {
            return;
        }
        if (this.kind == 2) {
            this.client.queryInAppPurchases();
        } else {
            this.client.retryConnect();
        }
    }
}
