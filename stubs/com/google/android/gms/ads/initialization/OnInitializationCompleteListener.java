// Stand-in for the Google Mobile Ads interface com.google.android.gms.ads.initialization.OnInitializationCompleteListener.
package com.google.android.gms.ads.initialization;

/** Told once the ads SDK finished its initialization. */
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
