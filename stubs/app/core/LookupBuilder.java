// Stand-in for a renamed class of Guava: ImmutableMap.Builder (entries in insertion order).
package app.core;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LookupBuilder {
    public final int expectedSize;
    private final LinkedHashMap entries;

    public LookupBuilder(int expectedSize, byte unused) {
        this.expectedSize = expectedSize;
        this.entries = new LinkedHashMap(Math.max(expectedSize, 2));
    }

    public LookupBuilder put(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value: " + key + "=" + value);
        }
        this.entries.put(key, value);
        return this;
    }

    public Map build() {
        return Collections.unmodifiableMap(new LinkedHashMap(this.entries));
    }
}
