// Stand-in for a renamed class of the ads SDK (play-services-ads): configuration of a banner ad request. Not rebuilt.
package app.core;

public final class BannerConfig {
    public final String requestTag;

    public BannerConfig(String requestTag) {
        this.requestTag = requestTag;
    }
}
