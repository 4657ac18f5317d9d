// Stand-in for a renamed class of the bundled CameraX core (MutableOptionsBundle).
package app.core;

import java.util.LinkedHashMap;

/** Options by key, each with the priority it was inserted at (null = default); a later insert replaces the earlier one. */
public final class OptionStore {
    public final LinkedHashMap<Object, Object> values = new LinkedHashMap<>();
    public final LinkedHashMap<Object, Object> priorities = new LinkedHashMap<>();

    public static OptionStore create() {
        return new OptionStore();
    }

    public void insertOption(Object key, Object value) {
        insertOption(key, null, value);
    }

    public void insertOption(Object key, Object priority, Object value) {
        values.put(key, value);
        priorities.put(key, priority);
    }

    public Object retrieveOption(Object key) {
        return values.get(key);
    }

    public boolean containsOption(Object key) {
        return values.containsKey(key);
    }
}
