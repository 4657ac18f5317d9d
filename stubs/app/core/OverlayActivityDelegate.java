// Stand-in for a renamed class of the ads SDK (play-services-ads ad overlay). Not rebuilt.
package app.core;

import android.app.Activity;

/** Plain stand-in: remembers the hosting activity and why the overlay was closed. */
public class OverlayActivityDelegate {
    public final Activity activity;
    /** 0 not closed, 1 closed by the ad, 2 closed by the user's close button. */
    public int closeReason;

    public OverlayActivityDelegate(Activity activity) {
        this.activity = activity;
    }
}
