// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class DoublePairParcel extends BaseParcelable {
    public static final Parcelable.Creator<DoublePairParcel> CREATOR = new ParcelCreator(1);

    public final double first;
    public final double second;

    public DoublePairParcel(double first, double second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((8 << 16) | 1);
        dest.writeDouble(this.first);
        dest.writeInt((8 << 16) | 2);
        dest.writeDouble(this.second);
        AdResponseParcel.endObject(dest, start);
    }

    private static void writeString(Parcel dest, int id, String value) {
        ErrorParcel.writeString(dest, id, value);
    }
}
