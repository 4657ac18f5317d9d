/*
 * Parcelable pair of a result code and an array of permission names, created through
 * ParcelCreator(22). It is written as one framed object, with the code as field 1 and the array as
 * field 2.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class PermissionResult extends BaseParcelable {
    public static final Parcelable.Creator<PermissionResult> CREATOR = new ParcelCreator(22);
    public final int code;
    public final String[] permissions;

    public PermissionResult(int code, String[] permissions) {
        this.code = code;
        this.permissions = permissions;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        ParcelWriter.writeStringArray(parcel, 2, this.permissions);
        ParcelWriter.endObject(parcel, start);
    }
}
