// Stand-in for a renamed class of AndroidX collection / core: LruCache (a size-limited cache).
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps at most maxSize entries; the least recently used one goes first.
 */
public class FallbackRegistry {
    public final int maxSize;
    private final LinkedHashMap map;

    public FallbackRegistry(int maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
        this.map = new LinkedHashMap(0, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry eldest) {
                return size() > FallbackRegistry.this.maxSize;
            }
        };
    }

    public synchronized Object get(Object key) {
        return this.map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        return this.map.put(key, value);
    }

    public synchronized Object remove(Object key) {
        return this.map.remove(key);
    }

    public synchronized int size() {
        return this.map.size();
    }
}
