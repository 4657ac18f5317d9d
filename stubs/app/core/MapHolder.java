// Stand-in for a renamed class of the bundled AndroidX activity (ActivityResultRegistry bookkeeping): results kept by key.
package app.core;

import java.util.HashMap;

/** Values kept by key until they are taken out. */
public final class MapHolder {
    public final HashMap<String, Object> map = new HashMap<>();

    public void put(String key, Object value) {
        map.put(key, value);
    }

    public Object get(String key) {
        return map.get(key);
    }

    public Object remove(String key) {
        return map.remove(key);
    }
}
