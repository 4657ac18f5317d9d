// Stand-in for a renamed class of the bundled Google datatransport runtime: holds the event and metrics stores.
package app.core;

/** The store of queued events and the store that counts dropped events (often the same object). */
public final class StoreHolder {
    public final Object eventStore;
    public final Object metricsStore;

    public StoreHolder(Object eventStore, Object metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }
}
