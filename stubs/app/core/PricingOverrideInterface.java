// Stand-in for a renamed binder interface of the bundled Play Billing library (billing override test service).
package app.core;

import android.os.IInterface;

/** The remote billing override service; calls go through its proxy. */
public interface PricingOverrideInterface extends IInterface {
}
