// Stand-in for a renamed class of the ads SDK (play-services-ads): IAdapterCreator.Stub.asInterface.
package app.core;

import android.os.IBinder;
import android.os.IInterface;

/** Wraps a binder as an adapter creator. */
public final class AdapterCreatorStub {

    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.mediation.client.IAdapterCreator";

    private AdapterCreatorStub() {
    }

    /** The local creator when the binder lives in this process, else a wrapper of the remote one; null for null. */
    public static AdapterCreator D3(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof AdapterCreator) {
            return (AdapterCreator) local;
        }
        return () -> binder;
    }
}
