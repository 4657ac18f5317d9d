// Stand-in for the Google Mobile Ads class com.google.android.gms.ads.MobileAds.
package com.google.android.gms.ads;

import android.content.Context;

/** Entry point of the ads SDK. Ads are not served in this build: initialize only notes the call. */
public class MobileAds {
    private static volatile Context applicationContext;

    private MobileAds() {
    }

    /** Records the application context; no ads service is started, so the listener is not called. */
    public static void initialize(Context context, Object initializationListener) {
        applicationContext = context.getApplicationContext();
    }
}
