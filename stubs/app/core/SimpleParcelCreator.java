// Stand-in for a renamed R8-merged class of Play services / the ads SDK: the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class SimpleParcelCreator implements Parcelable.Creator {
    public final int kind;

    public SimpleParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (this.kind == 10) {
            Object[] f = ParcelCreatorFactory.readFields(parcel, "Z");
            return new BooleanParcelable2((Boolean) f[1]);
        }
        throw new IllegalStateException("Unknown creator kind " + this.kind);
    }

    @Override
    public final Object[] newArray(int size) {
        return this.kind == 10 ? new BooleanParcelable2[size] : new Object[size];
    }
}
