// Stand-in for a renamed class of the ads SDK (play-services-ads): the binder stub of
// IShouldDelayBannerRenderingListener, whose static field the callers read so that the class is initialised.
package app.core;

public final class BannerRenderDelayListenerStub {
    /** Not a compile-time constant, so reading it initialises the class. */
    public static int marker = 0;

    private BannerRenderDelayListenerStub() {
    }
}
