// Stand-in for a renamed interface of the ads SDK (play-services-ads): the client-side ad click listener that
// AdClickListenerStub forwards to (the renamer called it ClickHandler, which is also the device list's click listener).
package app.core;

/** Told when an ad is clicked. */
public interface AdClickCallback {
    void handleClick();
}
