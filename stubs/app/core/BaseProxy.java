// Stand-in for a renamed class of the Play Billing library (billing): the base of its AIDL binder proxies.
package app.core;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Sends calls to a remote binder. obtainData gives a parcel that already carries the interface
 * token.
 */
public class BaseProxy {
    public final IBinder remote;
    public final String descriptor;

    public BaseProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel obtainData() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }
}
