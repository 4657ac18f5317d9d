// Stand-in for a purchase listener of the app's billing manager (Play Billing); billing is not rebuilt, so it is never told of a purchase.
package app.core;

/** Purchase listener that a {@link BillingClientImpl} registers on its connection. */
public class PurchaseObserver {
    public final BillingClientImpl client;

    public PurchaseObserver(BillingClientImpl client) {
        this.client = client;
    }
}
