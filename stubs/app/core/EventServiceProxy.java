// Stand-in for a renamed binder proxy of a bundled Play services client: sends events to the remote event service.
package app.core;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends one event (client token, message, extras) as a one-way call with code 1. */
public final class EventServiceProxy implements EventService {
    public final IBinder remote;
    public final String descriptor;

    public EventServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public void sendEvent(Object token, String message, Bundle extras) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            data.writeStrongBinder(token instanceof IInterface ? ((IInterface) token).asBinder()
                    : token instanceof IBinder ? (IBinder) token : null);
            data.writeString(message);
            data.writeBundle(extras);
            remote.transact(1, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
