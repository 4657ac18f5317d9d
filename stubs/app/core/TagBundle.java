// Stand-in for a renamed class of AndroidX CameraX (camera-core): TagBundle (string-keyed tags attached to a capture request).
package app.core;

import android.util.ArrayMap;

/**
 * Tags by key. map and tags name the same map.
 */
public class TagBundle {
    public static final TagBundle EMPTY = new TagBundle(new ArrayMap());

    public final ArrayMap map;
    public final ArrayMap tags;

    public TagBundle(ArrayMap map) {
        this.map = map;
        this.tags = map;
    }

    public Object getTag(String key) {
        return map.get(key);
    }

    public java.util.Set listKeys() {
        return map.keySet();
    }
}
