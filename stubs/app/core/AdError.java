// Stand-in for a renamed class of the ads SDK (play-services-ads): the client proxy of a remote full-screen content listener.
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends calls to a full-screen content listener in another process; each call is a transaction code with its arguments. */
public class AdError implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public AdError(IBinder remote, String descriptor) {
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
