// Stand-in for a renamed class of the ads SDK (play-services-ads): AdErrorParcel, an ad error with its code.
package app.core;

import android.os.Parcel;

/** An ad error: its code and the id of what failed. */
public class AdEvent extends BaseParcelable {
    public final int code;
    public final String id;

    public AdEvent(int code, String id) {
        this.code = code;
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.id);
    }
}
