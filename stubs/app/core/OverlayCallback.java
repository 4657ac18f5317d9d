// Stand-in for a renamed class of the ads SDK (play-services-ads): the overlay/visibility callback of an ad
// (told when its overlay is shown), whose constants also name the visibility states an observer is told.
package app.core;

/** Told when the ad overlay is shown; NOT_VISIBLE is the state reported for a hidden ad view. */
public class OverlayCallback {
    public static final OverlayCallback NOT_VISIBLE = new OverlayCallback();

    /** Called when the overlay has been shown; does nothing by default. */
    public void onShown() {
    }
}
