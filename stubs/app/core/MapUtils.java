// Stand-in for a renamed static helper of a bundled library: copies a map keeping its order.
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Map copies. */
public final class MapUtils {

    private MapUtils() {
    }

    /** A new insertion-ordered map with the same entries. */
    public static LinkedHashMap copy(Map map) {
        return new LinkedHashMap(map);
    }
}
