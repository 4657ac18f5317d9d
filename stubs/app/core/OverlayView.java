// Stand-in for a renamed class of the ads SDK (play-services-ads): the view an ad overlay shows.
package app.core;

/** The overlay's view; the callers only pass it on. */
public class OverlayView {
}
