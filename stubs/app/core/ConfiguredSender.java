// Stand-in for a renamed class of the ads SDK (play-services-ads): the pinger of a request's configuration (config and sender).
package app.core;

/** A request configuration and the sender its pings go through. */
public final class ConfiguredSender {
    public final RequestConfig config;
    public final Sender sender;

    public ConfiguredSender(RequestConfig config, Sender sender) {
        this.config = config;
        this.sender = sender;
    }
}
