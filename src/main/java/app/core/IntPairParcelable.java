/*
 * A parcelable pair of ints, width and height, written as a header-framed parcel with two int
 * fields.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntPairParcelable extends BaseParcelable {
    public static final Parcelable.Creator<IntPairParcelable> CREATOR = new ParcelCreatorFactory(27);
    public final int width;
    public final int height;

    public IntPairParcelable(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The block opened here is closed by endHeader with the returned position. Each field
        // header gives id 1 or 2 and size 4, one int, and CREATOR must read the same ids back.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.width);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.height);
        ParcelWriter.endHeader(parcel, beginHeader);
    }
}
