// Stand-in for a renamed class of the ads SDK (play-services-ads): a snapshot of an ad-loader builder's listeners and handlers.
package app.core;

/** The builder's callback, identifiers, trackers, handlers and interceptor at build time. */
public final class ConfigResolver {
    public final ResultListener callback;
    public final IdentifierProvider identifiers;
    public final ResolutionStrategy trackers;
    public final BufferCache buffers;
    public final BufferCache resultCallbacks;
    public final RemoteBinderProxy interceptor;
    public final ResultCallback5 decoder;

    public ConfigResolver(ComponentConfig config) {
        this.callback = config.callback;
        this.identifiers = config.identifiers;
        this.trackers = config.trackers;
        this.buffers = (BufferCache) config.handlers;
        this.resultCallbacks = (BufferCache) config.resultCallbacks;
        this.interceptor = config.interceptor;
        this.decoder = config.decoder;
    }
}
