// Stand-in for a renamed class of the ads SDK (play-services-ads): the listeners and handlers an ad-loader builder collects.
package app.core;

import androidx.collection.SimpleArrayMap;

/** What an ad-loader builder collected: callback, identifiers, trackers, handlers by key, interceptor and decoder. */
public class ComponentConfig {
    public ResultListener callback;
    public IdentifierProvider identifiers;
    public ResolutionStrategy trackers;
    /** Handlers by key (a SimpleArrayMap). */
    public final Object handlers = new SimpleArrayMap();
    /** Result callbacks by key (a SimpleArrayMap). */
    public final Object resultCallbacks = new SimpleArrayMap();
    public RemoteBinderProxy interceptor;
    public ResultCallback5 decoder;
}
