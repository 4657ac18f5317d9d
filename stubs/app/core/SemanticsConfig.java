// Stand-in for a renamed class of Compose UI: semantics.SemanticsConfiguration.
package app.core;

import java.util.LinkedHashMap;

/** Semantics properties by key, and whether descendants merge into this node. */
public class SemanticsConfig {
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
}
