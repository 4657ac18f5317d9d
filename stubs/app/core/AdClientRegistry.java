// Stand-in for a renamed class of the ads SDK (play-services-ads-lite): the client-side registry of its factories. Not rebuilt.
package app.core;

/** Holds the ads client factory. */
public final class AdClientRegistry {

    public static final AdClientRegistry instance = new AdClientRegistry();

    public final AdClientFactory clientFactory = new AdClientFactory();

    private AdClientRegistry() {
    }
}
