// Stand-in for a billing connection listener of the app's billing manager (Play Billing): it only records the connection state; purchases are never reported.
package app.core;

/** Gets the state of the billing connection of a {@link BillingClientImpl}. */
public class PurchaseUpdateListener {
    public final BillingClientImpl client;

    public PurchaseUpdateListener(BillingClientImpl client) {
        this.client = client;
    }

    /** The billing connection is now in {@code state} (3: closed/unavailable). */
    public void setConnectionState(int state) {
        this.client.connectionState = state;
    }

    /** A setup result of the billing service; only the connection state is kept. */
    public void onResult(int responseCode) {
        if (responseCode != 0) {
            setConnectionState(BillingConnection.STATE_CLOSED);
        }
    }
}
