// Stand-in for a renamed class of the dagger runtime in the Google libraries (MapProviderFactory).
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Supplies a read-only map from key to provider, in insertion order. */
public final class ProviderMap implements Supplier {
    public static final int defaultCapacity = 4;
    public final Map map;

    public ProviderMap(LinkedHashMap map) {
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Object get() {
        return map;
    }
}
