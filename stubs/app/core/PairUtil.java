// Stand-in for a renamed static helper of the bundled Jetpack Compose runtime: the key and value of one entry of a
// flat key/value list, as a list to insert.
package app.core;

import java.util.Arrays;
import java.util.List;

public final class PairUtil {

    private PairUtil() {
    }

    public static List<Object> createPairs(Object key, Object value) {
        return Arrays.asList(key, value);
    }
}
