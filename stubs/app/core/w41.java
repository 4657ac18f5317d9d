// Stand-in for a renamed R8-merged class of the ads SDK (play-services-ads): the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class w41 implements Parcelable.Creator {
    public final int kind;

    public w41(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.kind == 1) {
            Object[] f = ParcelCreatorFactory.readFields(parcel, "ZNN");
            return new AppEventParcel((Boolean) f[1], (IBinder) f[2], (IBinder) f[3]);
        }
        throw new IllegalStateException("Unknown creator kind " + this.kind);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.kind == 1 ? new AppEventParcel[size] : new Object[size];
    }
}
