// Stand-in for a renamed class of the bundled Play Billing library (BillingClientImpl base); billing is not rebuilt.
package app.core;

/**
 * Plain stand-in of the billing client: it reports statuses nowhere and never consumes a
 * purchase, so nothing here can confirm a purchase.
 */
public class BillingClientBase {
    /** Receives connection results. */
    public ResponseCallback2 resultCallback;

    /** Records a billing status for logging; the stand-in keeps nothing. */
    public void reportStatus(int reason, int operation, ResponseStatus status) {
    }

    /** Consuming is not supported by the stand-in; the listener is never called. */
    public void consume(Object listener, Object tokenRequest) {
    }
}
