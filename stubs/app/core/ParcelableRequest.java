// Stand-in for a renamed class of Google Play services: a SafeParcelable request sent to a remote service.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request parcel; its fields travel in a bundle.
 */
public class ParcelableRequest implements Parcelable {
    public final Bundle fields;

    public ParcelableRequest(Bundle fields) {
        this.fields = fields;
    }

    public static final Parcelable.Creator<ParcelableRequest> CREATOR = new Parcelable.Creator<ParcelableRequest>() {
        @Override
        public ParcelableRequest createFromParcel(Parcel source) {
            return new ParcelableRequest(source.readBundle(ParcelableRequest.class.getClassLoader()));
        }

        @Override
        public ParcelableRequest[] newArray(int size) {
            return new ParcelableRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.fields);
    }
}
