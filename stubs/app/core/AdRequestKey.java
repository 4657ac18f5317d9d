// Stand-in for a renamed class of the ads SDK (play-services-ads): the key an ad component is built for. Not rebuilt.
package app.core;

public final class AdRequestKey {
    public final String adUnitId;
    public final int format;

    public AdRequestKey(String adUnitId, int format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }
}
