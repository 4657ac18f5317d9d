// Stand-in for a renamed Play services class: a request parcel sent to the service by TaggedWrapper's accept.
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public class CX implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
