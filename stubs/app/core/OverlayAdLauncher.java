// Stand-in for a renamed class of the ads SDK (play-services-ads): the launcher that opens an ad's click URL in a Custom Tab overlay.
package app.core;

/** Builds the overlay component for a click (componentFactory) and counts its events (tracker). */
public class OverlayAdLauncher {
    /** An OverlayComponentFactory. */
    public final Object componentFactory;
    /** An EventTracker. */
    public final Object tracker;

    public OverlayAdLauncher(Object componentFactory, Object tracker) {
        this.componentFactory = componentFactory;
        this.tracker = tracker;
    }
}
