// Stand-in for a renamed interface of the ads SDK (play-services-ads): a signal source (its id and the future of
// its signal). The renamer called it SignalSource, which is also the publisher-info signal class; ServiceCheckTask
// and CachedSupplier implement it under their own method names.
package app.core;

/**
 * A source of one request signal. An implementation overrides one id method and one signal method;
 * the other id method answers the same id.
 */
public interface AdSignalSource {
    /** The source's id (ServiceCheckTask's name for it). */
    default int getId() {
        return getSourceId();
    }

    /** The source's id (CachedSupplier's name for it). */
    default int getSourceId() {
        return getId();
    }

    /** Starts collecting the signal (ServiceCheckTask's form); null when this source has none. */
    default NE produce() {
        return null;
    }

    /** Starts collecting the signal (CachedSupplier's form); null when this source has none. */
    default SyncResult load() {
        return null;
    }
}
