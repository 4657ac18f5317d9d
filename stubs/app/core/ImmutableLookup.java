// Stand-in for a renamed class of the bundled Guava (ImmutableMap).
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A read-only map in insertion order. */
public final class ImmutableLookup {
    public static final ImmutableLookup EMPTY = new ImmutableLookup(Collections.emptyMap());
    public final Map map;

    public ImmutableLookup(Map map) {
        this.map = Collections.unmodifiableMap(new LinkedHashMap(map));
    }

    public Object get(Object key) {
        return map.get(key);
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    public int size() {
        return map.size();
    }
}
