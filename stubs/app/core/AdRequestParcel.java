// Stand-in for a renamed parcelable of the ads SDK (play-services-ads ad request parcel). Not rebuilt.
package app.core;

import android.os.Bundle;

/** extras travels with the request; timing marks are added to it. */
public class AdRequestParcel {
    public final Bundle extras;

    public AdRequestParcel(Bundle extras) {
        this.extras = extras;
    }
}
