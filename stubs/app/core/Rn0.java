// Stand-in for a renamed class of Play services (GASS): the base of an AIDL service stub whose calls go to C3.
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub of one interface; checks the token and hands each call to C3. */
public class Rn0 extends Binder implements IInterface {
    public Rn0(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return C3(code, data, reply);
    }

    /** Handles one call; false for an unknown code. */
    public boolean C3(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
