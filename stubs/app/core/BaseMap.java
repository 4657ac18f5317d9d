// Stand-in for a renamed class of the Kotlin stdlib: kotlin.collections.AbstractMap (read-only).
package app.core;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** A read-only map; subclasses provide lookups and, when they can list them, their entries. */
public abstract class BaseMap extends AbstractMap {
    @Override
    public Set entrySet() {
        return Collections.emptySet();
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
