// Stand-in for a renamed class merged by the shrinker: the Custom Tabs session binder
// (androidx.browser) that is also written into a Play services request parcel.
package app.core;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * A binder that identifies a session; as a parcelable it carries no fields of its own.
 */
public class SessionBinder extends Binder implements Parcelable {

    public static final Parcelable.Creator<SessionBinder> CREATOR = new Parcelable.Creator<SessionBinder>() {
        @Override
        public SessionBinder createFromParcel(Parcel source) {
            return new SessionBinder();
        }

        @Override
        public SessionBinder[] newArray(int size) {
            return new SessionBinder[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
