// Stand-in for a renamed class of the ads SDK (play-services-ads): the configuration of its provider registry.
package app.core;

/** Provider lookup mode and the fallback used when no provider is registered. */
public class ProviderConfig {
    public Object mode;
    public Object fallback;
}
