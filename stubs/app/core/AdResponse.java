// Stand-in for a renamed class of the ads SDK (play-services-ads): a loaded ad response. Not rebuilt: it has no ad view.
package app.core;

public class AdResponse {
    public Object requestConfig;
    public Object commonInfo;
    public AdView adView;

    /** Keeps the configuration the response will be tracked with. */
    public void initTracking(RequestConfig config, CommonInfo info) {
        this.requestConfig = config;
        this.commonInfo = info;
    }

    public AdView getAdView() {
        return this.adView;
    }
}
