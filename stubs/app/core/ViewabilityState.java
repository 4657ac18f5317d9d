// Stand-in for a renamed singleton of the ads SDK (play-services-ads): whether viewability tracking is on. The ads
// SDK is not rebuilt: tracking stays off.
package app.core;

public final class ViewabilityState {
    public static final ViewabilityState instance = new ViewabilityState();

    public volatile boolean enabled;

    private ViewabilityState() {
    }
}
