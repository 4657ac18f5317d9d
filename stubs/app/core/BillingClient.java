// Stand-in for a renamed class of the Play Billing library (billing): BillingClient. Billing is not rebuilt:
// the client is never connected, so isReady is false and callers take their not-connected path.
package app.core;

/**
 * service is the billing service connection (never set here).
 */
public class BillingClient {
    public Object service;

    public boolean isReady() {
        return false;
    }
}
