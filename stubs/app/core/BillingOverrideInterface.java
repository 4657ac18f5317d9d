// Stand-in for a renamed interface of the Play Billing library: IBillingOverrideService (the billing test companion app's service).
package app.core;

import android.os.IInterface;

/** The billing test companion service; the client only connects to it. */
public interface BillingOverrideInterface extends IInterface {
}
