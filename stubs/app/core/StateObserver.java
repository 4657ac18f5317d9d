// Stand-in for a billing state listener of the app's billing manager (Play Billing): it keeps the last state it was told; billing itself is not rebuilt.
package app.core;

/** Keeps the last billing state snapshot of a {@link BillingClientImpl}. */
public class StateObserver {
    public final BillingClientImpl client;
    public Object lastState;

    public StateObserver(BillingClientImpl client) {
        this.client = client;
    }

    public void onState(StateSnapshot snapshot) {
        this.lastState = snapshot;
    }
}
