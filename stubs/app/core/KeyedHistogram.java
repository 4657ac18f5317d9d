// Stand-in for a renamed class of Guava (an ArrayListMultimap) used by ML Kit's on-device metrics: samples per key.
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Samples recorded per metric key. valuesByKey is the backing map (the same as map), from each
 * key to the list of its samples.
 */
public class KeyedHistogram extends ListOwner {
    public final HashMap valuesByKey;

    public KeyedHistogram() {
        this(new HashMap());
    }

    private KeyedHistogram(HashMap map) {
        super(map);
        this.valuesByKey = map;
    }

    /** Adds a sample under key. */
    public void put(Object key, Object value) {
        Collection values = (Collection) this.valuesByKey.get(key);
        if (values == null) {
            values = new ArrayList(3);
            this.valuesByKey.put(key, values);
        }
        values.add(value);
        this.totalSize++;
    }

    /** The keys that have samples. */
    public KeyIterable keys() {
        return new KeyIterable() {
            @Override
            public Iterator iterator() {
                return new ArrayList(KeyedHistogram.this.valuesByKey.keySet()).iterator();
            }
        };
    }
}
