/*
 * Proxy implementing AdsIdentifier over a binder. Each getter passes X0() and a transaction number
 * to the inherited P1, reads the reply parcel and then recycles it.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;

public final class SdkProxy extends BinderBase implements AdsIdentifier {
    public SdkProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }

    @Override
    public final AdapterCreator getAdapterCreator() {
        final Parcel p1 = this.P1(this.X0(), 2);
        // The result is read out before recycle, because a recycled parcel goes back to the pool
        // and must not be read again.
        final AdapterCreator d3 = AdapterCreatorStub.D3(p1.readStrongBinder());
        p1.recycle();
        return d3;
    }

    @Override
    public final LiteSdkVersion getLiteSdkVersion() {
        final Parcel p1 = this.P1(this.X0(), 1);
        final LiteSdkVersion liteSdkVersion = (LiteSdkVersion)ParcelHelper.a(p1, LiteSdkVersion.CREATOR);
        p1.recycle();
        return liteSdkVersion;
    }
}
