// Stand-in for a renamed class of the ads SDK (play-services-ads): opens the full-screen ad overlay. Not rebuilt:
// nothing is opened.
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

public class AdOverlayLauncher {

    public static void launch(Context context, AdOverlayInfoParcel info, boolean allowTransition, EventReporter reporter) {
    }
}
