/*
 * Carries an item list and an optional message across a Parcel. getStatus returns Status.Z when
 * the message is non-null and Status.f0 otherwise. writeToParcel writes the list as field 1 and
 * the message as field 2 inside a ParcelWriter header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;

public final class StatusResult2 extends BaseParcelable implements StatusProvider {
    public static final Parcelable.Creator<StatusResult2> CREATOR = new ParcelCreator(10);
    public final ArrayList items;
    public final String statusMessage;

    public StatusResult2(String str, ArrayList arrayList) {
        this.items = arrayList;
        this.statusMessage = str;
    }

    @Override
    public final Status getStatus() {
        return this.statusMessage != null ? Status.Z : Status.f0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The offset returned here must be passed to finishHeader once both fields are written.
        int j = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.items);
        ParcelWriter.writeString(parcel, 2, this.statusMessage);
        ParcelWriter.finishHeader(parcel, j);
    }
}
