// Stand-in for a renamed class of Compose UI: semantics.SemanticsConfiguration.
package app.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** Semantics properties by key, and whether descendants merge into this node. */
public class SemanticsConfig implements Iterable<Map.Entry<SemanticsKey, Object>> {
    public final LinkedHashMap props = new LinkedHashMap();
    public boolean mergeDescendants;
    public boolean clearingSemantics;
    /** The wrapper the configuration belongs to. */
    public Object node;

    public void set(SemanticsKey key, Object value) {
        props.put(key, value);
    }

    public Object get(SemanticsKey key) {
        return props.get(key);
    }

    public boolean contains(SemanticsKey key) {
        return props.containsKey(key);
    }

    /** The value of key, or what fallback gives when the configuration does not have it. */
    public Object getOrElse(SemanticsKey key, Function0<Object> fallback) {
        return props.containsKey(key) ? props.get(key) : fallback.invoke();
    }

    /** The properties in the order they were set. */
    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Map.Entry<SemanticsKey, Object>> iterator() {
        return ((Map<SemanticsKey, Object>) (Map) props).entrySet().iterator();
    }
}
