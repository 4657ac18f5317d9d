// Stand-in for a renamed class of Compose UI: InternalPointerEvent (the pointer changes of one event, by pointer id).
package app.core;

import java.util.LinkedHashMap;

/**
 * The changes of one pointer event, keyed by pointer id.
 */
public class PointerChangeMap {
    public final LinkedHashMap changes = new LinkedHashMap();

    public Object get(long pointerId) {
        return this.changes.get(pointerId);
    }

    public void put(long pointerId, Object change) {
        this.changes.put(pointerId, change);
    }
}
