// Stand-in for a renamed R8-merged class of Play services / the ads SDK: the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class CreatorHelper implements Parcelable.Creator {
    public final int kind;

    public CreatorHelper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.kind == 13) {
            Object[] f = ParcelCreatorFactory.readFields(parcel, "IIILLSSII");
            return new ParcelInfo((Integer) f[1], (Integer) f[2], (Integer) f[3], (Long) f[4], (Long) f[5],
                    (String) f[6], (String) f[7], (Integer) f[8], (Integer) f[9]);
        }
        throw new IllegalStateException("Unknown creator kind " + this.kind);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.kind == 13 ? new ParcelInfo[size] : new Object[size];
    }
}
