// Stand-in for a renamed class of the ads SDK (play-services-ads): the listener a screen-state registry adds to the focus tracker.
package app.core;

/** Belongs to the registry that added it; it takes no action of its own. */
public final class FocusListener {
    public final ScreenStateReceiver owner;

    public FocusListener(ScreenStateReceiver owner) {
        this.owner = owner;
    }
}
