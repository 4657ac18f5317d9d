// Stand-in for a renamed class of the bundled Jetpack Compose UI (SemanticsConfiguration).
package app.core;

import java.util.LinkedHashMap;

/** Semantics properties of a node, keyed by PropertyKey. merging says descendants are merged in. */
public final class PropertyConfig {
    public final LinkedHashMap props = new LinkedHashMap();
    public boolean merging;
    public boolean clearingSemantics;

    public boolean contains(PropertyKey key) {
        return props.containsKey(key);
    }

    public Object get(PropertyKey key) {
        return props.get(key);
    }

    public void set(PropertyKey key, Object value) {
        props.put(key, value);
    }
}
