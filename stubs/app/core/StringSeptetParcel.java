// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class StringSeptetParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringSeptetParcel> CREATOR = new ParcelCreator(2);

    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;
    public final String sixth;
    public final String seventh;

    public StringSeptetParcel(String first, String second, String third, String fourth, String fifth, String sixth, String seventh) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        ParcelWriter.writeString(dest, 1, this.first);
        ParcelWriter.writeString(dest, 2, this.second);
        ParcelWriter.writeString(dest, 3, this.third);
        ParcelWriter.writeString(dest, 4, this.fourth);
        ParcelWriter.writeString(dest, 5, this.fifth);
        ParcelWriter.writeString(dest, 6, this.sixth);
        ParcelWriter.writeString(dest, 7, this.seventh);
        AdResponseParcel.endObject(dest, start);
    }
}
