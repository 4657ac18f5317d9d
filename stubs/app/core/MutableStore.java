// Stand-in for a renamed class of androidx datastore-preferences: MutablePreferences.
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

/** Preferences being edited: key to value. */
public class MutableStore {
    public final Map<Object, Object> values = new LinkedHashMap<>();

    public final void put(Object key, Object value) {
        this.values.put(key, value);
    }

    public final Object get(Object key) {
        return this.values.get(key);
    }
}
