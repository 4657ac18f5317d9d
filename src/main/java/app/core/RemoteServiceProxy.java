/*
 * Client-side binder proxy. Each method takes a fresh data parcel from obtainData, writes its
 * arguments in a fixed order and sends it with its own transaction code through transact. The
 * service must read the arguments in that same order for each code.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteServiceProxy extends BinderBase implements RemoteService {
    @Override
    public final void setTimeout(int timeout) {
        Parcel in = obtainData();
        in.writeInt(timeout);
        // Code 7; the other methods use codes 3, 4, 5, 6 and 8.
        transact(in, 7);
    }
    @Override
    public final void sendMessage(ParcelableBytes message, String targetDevice) {
        Parcel in = obtainData();
        ParcelHelper.write(in, message);
        in.writeString(targetDevice);
        // A null string is always sent as a third argument, so the layout the receiver expects
        // stays the same.
        in.writeString(null);
        transact(in, 8);
    }
    @Override
    public final void setMode(int mode) {
        Parcel in = obtainData();
        in.writeInt(mode);
        transact(in, 6);
    }
    @Override
    public final void requestStatus() {
        // Code 3 carries no arguments.
        Parcel in = obtainData();
        // no writes
        transact(in, 3);
    }
    @Override
    public final void requestDevices() {
        Parcel in = obtainData();
        // A null array is written as length -1, so the receiver reads null.
        in.writeIntArray(null);
        transact(in, 4);
    }
    @Override
    public final void sendPayload(byte[] payload) {
        Parcel in = obtainData();
        in.writeByteArray(payload);
        transact(in, 5);
    }

    public RemoteServiceProxy(IBinder binder, String descriptor, int code)
    { super(binder, descriptor, code); }
}
