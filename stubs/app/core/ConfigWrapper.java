// Stand-in for a renamed class of the ads SDK (play-services-ads): a component value made from a request's configuration.
package app.core;

/** Wraps a request configuration. */
public final class ConfigWrapper {
    public final RequestConfig config;

    public ConfigWrapper(RequestConfig config) {
        this.config = config;
    }
}
