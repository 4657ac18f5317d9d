// Stand-in for a renamed class of Play services / the ads SDK: the base of the AIDL client proxies (BaseProxy).
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of a remote interface: builds request parcels carrying the interface token and
 * sends them to the remote binder under a transaction code.
 */
public class BinderBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    /** Variant tag given by the merged subclasses; kept as passed. */
    public final int kind;

    public BinderBase(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** Returns a fresh parcel that starts with this interface's token. */
    public final Parcel obtainRequest() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    public final Parcel obtainParcel() {
        return obtainRequest();
    }

    public final Parcel obtainData() {
        return obtainRequest();
    }

    public final Parcel obtainRequestParcel() {
        return obtainRequest();
    }

    /**
     * Sends data under code, recycles it and returns the reply parcel (the caller recycles it).
     * A RemoteException from the binder propagates unchanged.
     */
    public final Parcel transact(Parcel data, int code) {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw BinderBase.<RuntimeException>sneaky(e);
        } finally {
            data.recycle();
        }
        return reply;
    }

    /** Same as {@link #transact}, declaring the RemoteException that the binder may throw. */
    public final Parcel transactChecked(Parcel data, int code) throws RemoteException {
        return transact(data, code);
    }

    /**
     * Two-way call whose reply carries no value: sends data under code and recycles both parcels.
     * A RemoteException from the binder or in the reply is thrown.
     */
    public final void transactVoid(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    public final Parcel X0() {
        return obtainRequest();
    }

    public final Parcel P1(Parcel data, int code) {
        return transact(data, code);
    }

    public final Parcel transactAndReadReply(Parcel data, int code) {
        return transact(data, code);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }
}
