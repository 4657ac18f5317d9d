// Stand-in for a renamed class of the ads SDK (play-services-ads): the client proxy of IAppEventListener.
package app.core;

import android.os.IBinder;
import android.os.Parcel;

/** Sends app events to a listener in another process (transaction 1: name, data). */
public final class gB0 extends BinderBase implements tB0 {
    public static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IAppEventListener";

    public gB0(IBinder remote) {
        super(remote, DESCRIPTOR, 0);
    }

    @Override
    public void onAppEvent(String name, String data) {
        Parcel parcel = obtainRequest();
        parcel.writeString(name);
        parcel.writeString(data);
        transact(parcel, 1).recycle();
    }
}
