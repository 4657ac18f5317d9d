// Stand-in for a renamed class of the ads SDK (play-services-ads): the ad unit a load is made for.
package app.core;

/** The ad unit id of a load. */
public class AdUnitRequest {
    public final String adUnitId;

    public AdUnitRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
