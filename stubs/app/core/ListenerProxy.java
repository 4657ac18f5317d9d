// Stand-in shared by the ads SDK's (play-services-ads) client proxies of remote listeners (AdError, EventRemote): their BaseProxy.
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends calls to a listener in another process; each call is a transaction code with its arguments. */
public abstract class ListenerProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    ListenerProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A request parcel that starts with the interface token. */
    public final Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    /** Sends data under code and waits for the reply; both parcels are recycled. */
    public final void transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }
}
