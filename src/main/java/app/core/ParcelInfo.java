/*
 * Holds nine immutable values: a code, flags, a level, start and end times, a tag, a message, an
 * error code and a retry count. writeToParcel writes them to a Parcel as numbered fields 1 to 9
 * inside one header span, and the CREATOR is given for reading.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelInfo extends BaseParcelable {
    public static final Parcelable.Creator<ParcelInfo> CREATOR = new CreatorHelper(13);
    public final int code;
    public final int errorCode;
    public final long endTimeMillis;
    public final int flags;
    public final int level;
    public final String message;
    public final int retryCount;
    public final long startTimeMillis;
    public final String tag;

    public ParcelInfo(int code, int flags, int level, long startTimeMillis, long endTimeMillis, String tag, String message, int errorCode, int retryCount) {
        this.code = code;
        this.flags = flags;
        this.level = level;
        this.startTimeMillis = startTimeMillis;
        this.endTimeMillis = endTimeMillis;
        this.tag = tag;
        this.message = message;
        this.errorCode = errorCode;
        this.retryCount = retryCount;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value from beginHeader marks the start that finishHeader closes, so every field
        // write must sit between the two calls.
        int beginHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Each header gives a field id and its byte size, 4 for ints and 8 for longs; changing an
        // id, a size or the order changes the parcel layout that readers see.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.level);
        ParcelWriter.writeHeader(parcel, 4, 8);
        parcel.writeLong(this.startTimeMillis);
        ParcelWriter.writeHeader(parcel, 5, 8);
        parcel.writeLong(this.endTimeMillis);
        // Strings go through writeString, which writes its own header for ids 6 and 7 instead of a
        // fixed size.
        ParcelWriter.writeString(parcel, 6, this.tag);
        ParcelWriter.writeString(parcel, 7, this.message);
        ParcelWriter.writeHeader(parcel, 8, 4);
        parcel.writeInt(this.errorCode);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(this.retryCount);
        ParcelWriter.finishHeader(parcel, beginHeader);
    }
}
