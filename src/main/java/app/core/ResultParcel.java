/*
 * Parcelable holding an int code and three strings. writeToParcel emits them as numbered fields 1
 * to 4 inside one ParcelWriter object, and CREATOR comes from ParcelableCreator(11).
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends BaseParcelable {
    public static final Parcelable.Creator<ResultParcel> CREATOR = new ParcelableCreator(11);
    public final int code;
    public final String first;
    public final String second;
    public final String third;

    /**
     * The argument order (first, code, second, third) differs from the field numbering, where code
     * is field 1.
     */
    public ResultParcel(String first, int code, String second, String third) {
        this.code = code;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObject returns the start position that finishObject needs to close the object.
        int start = ParcelWriter.beginObject(parcel, 20293);
        // Field 1 is written by hand, as a header with size 4 followed by the raw int.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        // Strings go out as fields 2, 3 and 4 in that order.
        ParcelWriter.writeString(parcel, 2, this.first);
        ParcelWriter.writeString(parcel, 3, this.second);
        ParcelWriter.writeString(parcel, 4, this.third);
        ParcelWriter.finishObject(parcel, start);
    }
}
