// Stand-in for a renamed class of AndroidX DataStore (datastore-preferences): MutablePreferences (values by key).
package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

public class KeyedStore {
    public final Map<StoreKey, Object> values;

    public KeyedStore() {
        this(new LinkedHashMap<>());
    }

    public KeyedStore(Map<StoreKey, Object> values) {
        this.values = values;
    }

    public Object get(StoreKey key) {
        return values.get(key);
    }

    public void set(StoreKey key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }
}
