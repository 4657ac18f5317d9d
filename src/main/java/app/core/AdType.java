/*
 * Lists the three ad formats the ad code distinguishes: rewarded, interstitial and app-open.
 */
package app.core;

public enum AdType {
    Rewarded,
    Interstitial,
    AppOpen
}
