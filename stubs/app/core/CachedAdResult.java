// Stand-in for a renamed class of the ads SDK (play-services-ads): a cached ad and the component it belongs to.
package app.core;

public class CachedAdResult {
    public CachedAd cachedAd;
    public AdComponent component;
    /** The cached ad response the component is loaded from when there is no cached ad. */
    public Object response;
}
