// Stand-in for a renamed class of Play services (GASS): the request parcel sent to the ads service (package name and version).
package app.core;

import android.os.Parcel;

/** A request naming the calling package and the request version. */
public final class ServiceRequest extends BaseParcelable {
    public final String packageName;
    public final int version;

    public ServiceRequest(String packageName, int version) {
        this.packageName = packageName;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = AdResponseParcel.beginObject(dest);
        dest.writeInt((4 << 16) | 1);
        dest.writeInt(this.version);
        ErrorParcel.writeString(dest, 2, this.packageName);
        AdResponseParcel.endObject(dest, start);
    }
}
