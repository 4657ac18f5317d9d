/*
 * Immutable latitude and longitude pair that writes itself into a Parcel as one headed block of
 * two numbered double fields. CREATOR is used to read it back.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class LatLng extends BaseParcelable {

    public static final Parcelable.Creator<LatLng> CREATOR = new ParcelableCreator(12);

    public final double latitude;

    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishHeader once both fields are written.
        int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 8);
        parcel.writeDouble(this.latitude);
        ParcelWriter.writeFieldHeader(parcel, 2, 8);
        parcel.writeDouble(this.longitude);
        ParcelWriter.finishHeader(parcel, header);
    }
}
