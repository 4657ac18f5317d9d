// Stand-in for the Google Mobile Ads class com.google.ads.mediation.admob.AdMobAdapter.
package com.google.ads.mediation.admob;

/** The AdMob mediation adapter; ad requests file its extras under this class's name. */
public final class AdMobAdapter {
}
