// Stand-in for a renamed binder proxy of the bundled Play Billing library (billing override test service).
package app.core;

import android.os.IBinder;

/** Proxy of the billing override service; parcels are sent through BaseProxy. */
public final class PricingOverrideProxy extends BaseProxy implements PricingOverrideInterface {

    public PricingOverrideProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
