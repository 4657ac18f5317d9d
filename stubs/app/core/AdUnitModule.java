// Stand-in for a renamed class of the ads SDK (play-services-ads): the dagger module carrying the ad unit id.
package app.core;

public final class AdUnitModule {
    public final String adUnitId;

    public AdUnitModule(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
