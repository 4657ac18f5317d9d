/*
 * Parcelable value holding three booleans, a byte array and a float, written in a fixed numbered
 * layout that its CREATOR must read back in the same way.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableConfig extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableConfig> CREATOR = new ParcelableCreator(19);
    public final boolean booleanFlag;
    public final byte[] bytes;
    public final boolean secondFlag;
    public final float floatValue;
    public final boolean thirdFlag;

    public ParcelableConfig(boolean booleanFlag, byte[] bytes, boolean secondFlag, float floatValue, boolean thirdFlag) {
        this.booleanFlag = booleanFlag;
        this.bytes = bytes;
        this.secondFlag = secondFlag;
        this.floatValue = floatValue;
        this.thirdFlag = thirdFlag;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field numbers 1 to 5 follow constructor order, and the header begun here is closed by
        // finishObjectHeader with the returned position j.
        int j = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each fixed-size field is preceded by writeHeader with 4, matching the four bytes a
        // Parcel int or float takes; booleans are written as 1 or 0.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.booleanFlag ? 1 : 0);
        ParcelWriter.writeByteArray(parcel, 2, this.bytes);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.secondFlag ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeFloat(this.floatValue);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.thirdFlag ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, j);
    }
}
