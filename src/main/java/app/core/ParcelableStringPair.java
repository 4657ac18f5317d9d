/*
 * Parcelable key and value strings, written inside an object header as fields 1 and 2 and rebuilt
 * by its CREATOR.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStringPair extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableStringPair> CREATOR = new ParcelCreatorFactory(0);
    public final String key;
    public final String value;

    public ParcelableStringPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int j = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.key);
        ParcelWriter.writeString(parcel, 2, this.value);
        // The position returned by beginObjectHeader must be passed back here to close the header.
        ParcelWriter.finishObjectHeader(parcel, j);
    }
}
