// Stand-in for a renamed class of the Play Billing library: the remote proxy of IBillingOverrideService.
package app.core;

import android.os.IBinder;

/** Talks to the override service in another process through its binder. */
public final class BillingOverrideProxy implements BillingOverrideInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public BillingOverrideProxy(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
