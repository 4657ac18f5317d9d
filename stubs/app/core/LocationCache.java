// Stand-in for a renamed class of a bundled library: values cached by key.
package app.core;

import java.util.HashMap;

public final class LocationCache {
    public final HashMap<Object, Object> entries = new HashMap<>();
}
