/*
 * Parcelable holding a boolean flag and two binders; the first binder is turned into a listener
 * interface when the object is constructed. writeToParcel stores the flag and both binders as
 * fields 1 to 3 inside a framed block, turning the listener back into its binder on the way out.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AppEventParcel extends J {

    public static final Parcelable.Creator<AppEventParcel> CREATOR = new w41(1);

    public final boolean manualFlag;
    public final tB0 listener;
    public final IBinder listenerBinder;

    public AppEventParcel(boolean z, IBinder iBinder, IBinder iBinder2) {
        tB0 appEventListener;
        this.manualFlag = z;
        // A null first binder leaves listener null. Otherwise, a local object of the listener type
        // in the same process is used as it is, and any other binder is wrapped in gB0.
        if (iBinder != null) {
            // Reading the field loads the stub class.
            int loaded = AppEventListenerStub.ID;
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            appEventListener = queryLocalInterface instanceof tB0 ? (tB0) queryLocalInterface : new gB0(iBinder);
        } else {
            appEventListener = null;
        }
        this.listener = appEventListener;
        this.listenerBinder = iBinder2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids 1 to 3 are written in the order CREATOR reads them. finishObjectHeader is given the
        // position returned here.
        int j = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 1 is declared with a size of 4, which matches the single int the flag is written
        // as (1 for true, 0 for false).
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.manualFlag ? 1 : 0);
        IInterface iInterface = this.listener;
        ParcelWriter.writeBinder(parcel, 2, iInterface == null ? null : iInterface.asBinder());
        ParcelWriter.writeBinder(parcel, 3, this.listenerBinder);
        ParcelWriter.finishObjectHeader(parcel, j);
    }
}
