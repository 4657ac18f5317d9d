// Stand-in for a renamed class of the billing library (com.android.billingclient): the exception a billing call throws when the billing service is not connected.
package app.core;

public class BillingConnectionException extends Exception {
    public BillingConnectionException(String message) {
        super(message);
    }
}
