// Stand-in for a renamed class of Guava: AbstractMapBasedMultimap.
package app.core;

import java.util.Collection;
import java.util.Map;

/** A multimap stored as a map from each key to the collection of its values. */
public class ListOwner {
    public Map map;
    /** Number of values over all keys. */
    public int totalSize;

    public ListOwner(Map map) {
        if (map == null) {
            throw new NullPointerException();
        }
        this.map = map;
    }

    public int size() {
        return totalSize;
    }

    public boolean isEmpty() {
        return totalSize == 0;
    }

    /** Removes every key and value. */
    public void clear() {
        for (Object values : map.values()) {
            ((Collection) values).clear();
        }
        map.clear();
        totalSize = 0;
    }
}
