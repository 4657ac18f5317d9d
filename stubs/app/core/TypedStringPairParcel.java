// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class TypedStringPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<TypedStringPairParcel> CREATOR = new ParcelCreator(6);

    public final int type;
    public final String first;
    public final String second;

    public TypedStringPairParcel(int type, String first, String second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        ParcelWriter.writeString(dest, 1, this.first);
        ParcelWriter.writeString(dest, 2, this.second);
        dest.writeInt((4 << 16) | 3);
        dest.writeInt(this.type);
        AdResponseParcel.endObject(dest, start);
    }
}
