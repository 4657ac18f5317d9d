// Stand-in for an unattributed persistent cache cleared by CacheClearTask.
package app.core;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;

/**
 * A cache with an index, its entries, an access history and a queue of pending work. Clearing
 * empties all four, then persists entries and index and notifies the listener.
 */
public abstract class CacheStore {
    public final HashMap index = new HashMap();
    public final HashMap entries = new HashMap();
    public final ArrayList history = new ArrayList();
    public final ArrayDeque queue = new ArrayDeque();
    public final Executor executor;

    public CacheStore(Executor executor) {
        this.executor = executor;
    }

    /** Writes the entries to storage. */
    public abstract void writeEntries();

    /** Writes the index to storage. */
    public abstract void writeIndex();

    /** Tells listeners that the cache changed. */
    public abstract void notifyChanged();
}
