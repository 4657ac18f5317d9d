// Stand-in for a renamed class of the Play Billing library (billing): the billing-override service stub, read once for its class initialization.
package app.core;

/** A constant read while the billing-override service connects; its value is not used. */
public final class BillingOverrideStub {

    public static final int classInitMarker = 0;

    private BillingOverrideStub() {
    }
}
