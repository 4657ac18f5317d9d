// Stand-in for a renamed class of the Play Billing library: the client of the billing test companion's override service.
// It only tracks the connection; it grants nothing and never reports a purchase.
package app.core;

/** Billing client that connects to the override service; connectionState 0 = disconnected, 2 = connected. */
public class BillingOverrideClient extends BillingClientBase {
    public BillingOverrideInterface serviceInterface;
    public int connectionState;

    public boolean isReady() {
        return connectionState == 2 && serviceInterface != null;
    }
}
