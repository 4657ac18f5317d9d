// Stand-in for a renamed class of Play services base (play-services-basement): AbstractSafeParcelable.
package app.core;

import android.os.Parcelable;

/** Base of the safe-parcelable classes: each subclass writes its own fields; no file descriptors. */
public abstract class BaseParcelable implements Parcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
