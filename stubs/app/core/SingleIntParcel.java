// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class SingleIntParcel extends BaseParcelable {
    public static final Parcelable.Creator<SingleIntParcel> CREATOR = new ParcelCreator(8);

    public final int value;

    public SingleIntParcel(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((4 << 16) | 2);
        dest.writeInt(this.value);
        AdResponseParcel.endObject(dest, start);
    }
}
