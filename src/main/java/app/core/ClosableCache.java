/*
 * Shuts down every cached entry and then empties the cache. For each entry it marks the entry
 * cleared, and quietly closes every tag value and every registered closeable while holding that
 * collection's own lock. It then runs the entry's onCleared hook.
 */
package app.core;

import java.io.Closeable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class ClosableCache {
    public final LinkedHashMap entries = new LinkedHashMap();

    public final void closeAll() {
        for (ManagedEntry entry : (Collection<ManagedEntry>) this.entries.values()) {
            entry.cleared = true;
            HashMap map = entry.tags;
            if (map != null) {
                synchronized (map) {
                    for (Object value : entry.tags.values()) {
                        ManagedEntry.closeQuietly(value);
                    }
                }
            }
            LinkedHashSet set = entry.closeables;
            if (set != null) {
                synchronized (set) {
                    Iterator iterator = entry.closeables.iterator();
                    while (iterator.hasNext()) {
                        ManagedEntry.closeQuietly((Closeable) iterator.next());
                    }
                }
            }
            entry.onCleared();
        }
        // The map is cleared only after the loop, so it is not modified while its values are being
        // iterated.
        this.entries.clear();
    }
}
