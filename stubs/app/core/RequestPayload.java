// Stand-in for a renamed parcelable of the bundled Play services: a request sent to a remote service.
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The request's values, written as one bundle. */
public class RequestPayload implements Parcelable {
    public final Bundle values;

    public RequestPayload(Bundle values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(values);
    }

    public static final Creator<RequestPayload> CREATOR = new Creator<RequestPayload>() {
        @Override
        public RequestPayload createFromParcel(Parcel source) {
            return new RequestPayload(source.readBundle(RequestPayload.class.getClassLoader()));
        }

        @Override
        public RequestPayload[] newArray(int size) {
            return new RequestPayload[size];
        }
    };
}
