// Stand-in for a renamed class of ML Kit barcode scanning (the parcel form of one part of a scanned barcode's value).
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** One value part of a scanned barcode, as it crosses the binder. */
public final class StringRecordParcel extends BaseParcelable {
    public static final Parcelable.Creator<StringRecordParcel> CREATOR = new ParcelCreator(7);

    public String firstText;
    public String secondText;
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    public String ninthText;
    public String tenthText;
    public String eleventhText;
    public String twelfthText;
    public String thirteenthText;
    public String fourteenthText;

    public StringRecordParcel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        ParcelWriter.writeString(dest, 2, this.firstText);
        ParcelWriter.writeString(dest, 3, this.secondText);
        ParcelWriter.writeString(dest, 4, this.thirdText);
        ParcelWriter.writeString(dest, 5, this.fourthText);
        ParcelWriter.writeString(dest, 6, this.fifthText);
        ParcelWriter.writeString(dest, 7, this.sixthText);
        ParcelWriter.writeString(dest, 8, this.seventhText);
        ParcelWriter.writeString(dest, 9, this.eighthText);
        ParcelWriter.writeString(dest, 10, this.ninthText);
        ParcelWriter.writeString(dest, 11, this.tenthText);
        ParcelWriter.writeString(dest, 12, this.eleventhText);
        ParcelWriter.writeString(dest, 13, this.twelfthText);
        ParcelWriter.writeString(dest, 14, this.thirteenthText);
        ParcelWriter.writeString(dest, 15, this.fourteenthText);
        AdResponseParcel.endObject(dest, start);
    }
}
