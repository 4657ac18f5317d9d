// Stand-in for a renamed class of the ads SDK (play-services-ads): a snapshot of an ad-loader builder's listeners and handlers.
package app.core;

import androidx.collection.SimpleArrayMap;

/** The builder's callback, identifiers, trackers, handlers and interceptor at build time. */
public final class ConfigResolver {
    public final ResultListener callback;
    public final IdentifierProvider identifiers;
    public final ResolutionStrategy trackers;
    public final SimpleArrayMap buffers;
    public final SimpleArrayMap resultCallbacks;
    public final RemoteBinderProxy interceptor;
    public final ResultCallback5 decoder;

    public ConfigResolver(ComponentConfig config) {
        this.callback = config.callback;
        this.identifiers = config.identifiers;
        this.trackers = config.trackers;
        this.buffers = (SimpleArrayMap) config.handlers;
        this.resultCallbacks = (SimpleArrayMap) config.resultCallbacks;
        this.interceptor = config.interceptor;
        this.decoder = config.decoder;
    }
}
