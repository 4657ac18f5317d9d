// Stand-in for a renamed class of the ads SDK (play-services-ads): the store of preloaded ads. Nothing is preloaded in this copy.
package app.core;

/** Gives a preloaded ad for a request; none is kept here. */
public class PendingRequestStore {
    public PendingFuture take(LoadRequest request) {
        return null;
    }
}
