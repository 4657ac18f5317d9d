// Stand-in for a renamed class of Compose UI: layout.Placeable.PlacementScope (records where items are placed).
package app.core;

import java.util.Map;
import java.util.WeakHashMap;

/** Places items; the position of each placed item is kept (x in the high, y in the low 32 bits). */
public class ReceiverScope {
    private static final Map<Object, Long> POSITIONS = new WeakHashMap<>();

    /** Places the item at (x, y). */
    public void applyRow(Item item, int x, int y) {
        applyRowAt(item, ((long) x << 32) | (y & 0xFFFFFFFFL));
    }

    /** Places the item at the packed position. */
    public static void applyRowAt(Item item, long position) {
        synchronized (POSITIONS) {
            POSITIONS.put(item, position);
        }
    }

    /** The packed position the item was last placed at, or 0. */
    public static long positionOf(Item item) {
        synchronized (POSITIONS) {
            Long position = POSITIONS.get(item);
            return position == null ? 0L : position;
        }
    }
}
