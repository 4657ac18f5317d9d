// Stand-in for a renamed class of the ads SDK (play-services-ads): the starter of the ad overlay activity. The ads
// SDK's overlay activity is not part of this app, so no activity is started.
package app.core;

import android.content.Context;

/** Starts the ad overlay activity for an overlay parcel. */
public class OverlayActivityStarter {
    /** Would start the overlay activity with parcel; there is none in this app, so nothing starts. */
    public static void start(Context context, Object overlayParcel, boolean newTask, EventReporter reporter) {
    }
}
