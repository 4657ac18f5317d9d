/*
 * Client-side binder proxy: notifyResult writes the AdEvent into a parcel from obtainParcel and
 * sends it as transaction code 3.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class NativeCallbackProxy
        extends BinderBase implements NativeCallback {
    public NativeCallbackProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback", 5);
    }

    @Override
    public final void notifyResult(final AdEvent result) {
        Parcel data = obtainParcel();
        ParcelHelper.write(data, result);
        transact(data, 3);
    }
}
