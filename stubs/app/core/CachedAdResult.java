// Stand-in for a renamed class of the ads SDK (play-services-ads): a cached ad and the component it belongs to.
package app.core;

public class CachedAdResult {
    public CachedAd cachedAd;
    public AdComponent component;
}
