// Stand-in for a renamed class of the ads SDK (play-services-ads): an ad that was loaded earlier and kept for reuse.
package app.core;

/**
 * A cached ad. Its {@link #listener} forwards the ad's events to whichever component shows it;
 * when the ad is reused, the listener is pointed at the new component's listener.
 */
public class CachedAd {
    public final ForwardingAdListener listener;

    public CachedAd(ForwardingAdListener listener) {
        this.listener = listener;
    }
}
