// Stand-in for a renamed class of the ads SDK (play-services-ads): a SafeParcelable event sent to the remote side.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableData implements Parcelable {
    public final Bundle data;

    public ParcelableData(Bundle data) {
        this.data = data;
    }

    public static final Parcelable.Creator<ParcelableData> CREATOR = new Parcelable.Creator<ParcelableData>() {
        @Override
        public ParcelableData createFromParcel(Parcel source) {
            return new ParcelableData(source.readBundle(ParcelableData.class.getClassLoader()));
        }

        @Override
        public ParcelableData[] newArray(int size) {
            return new ParcelableData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(this.data);
    }
}
