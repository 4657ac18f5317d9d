// Stand-in for a renamed class of the ads SDK (play-services-ads query info callback). Not rebuilt.
package app.core;

/** Passes the query info result to the handler the caller gave; the stand-in keeps only the handler. */
public final class QueryInfoCallbackAdapter {
    public final EventHandler handler;

    public QueryInfoCallbackAdapter(EventHandler handler) {
        this.handler = handler;
    }
}
