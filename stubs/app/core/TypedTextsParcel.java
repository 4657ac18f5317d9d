// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class TypedTextsParcel extends BaseParcelable {
    public static final Parcelable.Creator<TypedTextsParcel> CREATOR = new ParcelCreator(0);

    public final String first;
    public final int type;
    public final String second;
    public final String third;

    public TypedTextsParcel(String first, int type, String second, String third) {
        this.first = first;
        this.type = type;
        this.second = second;
        this.third = third;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((4 << 16) | 1);
        dest.writeInt(this.type);
        ParcelWriter.writeString(dest, 2, this.first);
        ParcelWriter.writeString(dest, 3, this.second);
        ParcelWriter.writeString(dest, 4, this.third);
        AdResponseParcel.endObject(dest, start);
    }
}
