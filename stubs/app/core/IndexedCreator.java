// Stand-in for a renamed R8-merged class of Play services (auth): the Parcelable.Creator of several SafeParcelable classes, chosen by kind.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Reads the layout each class's writeToParcel writes (see ParcelCreatorFactory.readFields). */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        Object[] f;
        switch (this.kind) {
            case 17:
                f = ParcelCreatorFactory.readFields(parcel, "PPSZIPPZ", BooleanParcelable.CREATOR,
                        TokenRequestParcel.CREATOR, ByteTokenParcel.CREATOR, JsonRequestParcel.CREATOR);
                return new ConfigParcel((BooleanParcelable) f[1], (TokenRequestParcel) f[2], (String) f[3],
                        (Boolean) f[4], (Integer) f[5], (ByteTokenParcel) f[6], (JsonRequestParcel) f[7],
                        (Boolean) f[8]);
            case 22:
                f = ParcelCreatorFactory.readFields(parcel, "ZBS");
                return new ByteTokenParcel((String) f[3], (Boolean) f[1], (byte[]) f[2]);
            default:
                throw new IllegalStateException("Unknown creator kind " + this.kind);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 17:
                return new ConfigParcel[size];
            case 22:
                return new ByteTokenParcel[size];
            default:
                return new Object[size];
        }
    }
}
