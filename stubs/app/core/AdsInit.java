// Stand-in for a renamed class of the ads SDK (play-services-ads-lite): the holder of its initialization state. Not rebuilt.
package app.core;

/** The ads SDK's initialization state (read once after MobileAds.initialize). */
public final class AdsInit {

    /** The state object; the stand-in never changes it. */
    public static final Object state = new Object();

    private AdsInit() {
    }
}
