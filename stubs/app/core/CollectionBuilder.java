// Stand-in for a renamed class of the ads SDK (play-services-ads): a builder of collected signal values.
package app.core;

import java.util.LinkedHashMap;

/**
 * Collects named values that a sink then reads.
 */
public class CollectionBuilder {
    public final LinkedHashMap values = new LinkedHashMap();

    public CollectionBuilder put(String name, Object value) {
        this.values.put(name, value);
        return this;
    }
}
