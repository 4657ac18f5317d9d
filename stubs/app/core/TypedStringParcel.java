// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class TypedStringParcel extends BaseParcelable {
    public static final Parcelable.Creator<TypedStringParcel> CREATOR = new ParcelCreator(3);

    public final int type;
    public final String text;

    public TypedStringParcel(int type, String text) {
        this.type = type;
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((4 << 16) | 1);
        dest.writeInt(this.type);
        writeString(dest, 2, this.text);
        AdResponseParcel.endObject(dest, start);
    }

    private static void writeString(Parcel dest, int id, String value) {
        ErrorParcel.writeString(dest, id, value);
    }
}
