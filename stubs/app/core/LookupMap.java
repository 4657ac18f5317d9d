// Stand-in for a renamed class of the Play Billing library: its internal immutable map (Guava ImmutableMap copy).
package app.core;

import java.util.HashMap;
import java.util.Map;

/** A read-only map filled once at construction. */
public final class LookupMap extends HashMap<Object, Object> {
    private final boolean sealed;

    public LookupMap(Map<?, ?> entries) {
        super(entries);
        this.sealed = true;
    }

    @Override
    public Object put(Object key, Object value) {
        if (this.sealed) {
            throw new UnsupportedOperationException();
        }
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException();
    }
}
