// Stand-in for a renamed class of Play services (GASS): the base of an AIDL service stub whose calls go to C3.
package app.core;

import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub of one interface ({@link InterfaceStub}); checks the token and hands each call to C3. */
public class Rn0 extends InterfaceStub {
    public Rn0(String descriptor) {
        super(descriptor);
    }

    @Override
    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        return C3(code, data, reply);
    }

    /** Handles one call; false for an unknown code. */
    public boolean C3(int code, Parcel data, Parcel reply) throws RemoteException {
        return false;
    }
}
