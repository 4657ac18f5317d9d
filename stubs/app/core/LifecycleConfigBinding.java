// Stand-in for a renamed class of the ads SDK (play-services-ads): binds an ad's lifecycle listener set to a request's configuration.
package app.core;

/** The lifecycle listeners and the configuration they belong to. */
public final class LifecycleConfigBinding {
    public final AdLifecycleListenerSet listeners;
    public final RequestConfig config;

    public LifecycleConfigBinding(AdLifecycleListenerSet listeners, RequestConfig config) {
        this.listeners = listeners;
        this.config = config;
    }
}
