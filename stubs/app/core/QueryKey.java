// Stand-in for a renamed class of the ads SDK (play-services-ads): the key of a config value looked up by name.
package app.core;

/** A config key by name. */
public final class QueryKey {
    public final String name;

    public QueryKey(String name) {
        this.name = name;
    }
}
