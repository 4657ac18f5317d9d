// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public class StringPairParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new ParcelCreator(4);

    public final String first;
    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        ParcelWriter.writeString(dest, 1, this.first);
        ParcelWriter.writeString(dest, 2, this.second);
        AdResponseParcel.endObject(dest, start);
    }
}
