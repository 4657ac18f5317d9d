// Stand-in for a renamed class of the ads SDK (play-services-ads): tells whether Google Analytics (Scion) is available. Not rebuilt.
package app.core;

import android.content.Context;

public class ScionAvailability {

    /** The stand-in has no analytics service: always false. */
    public boolean isAvailable(Context context) {
        return false;
    }
}
