// Stand-in for a renamed class of AndroidX CameraX (camera-core): MutableTagBundle, as written by the session config merger.
package app.core;

import android.util.ArrayMap;

public class MutableTagSet extends TagSet {
    public MutableTagSet(ArrayMap map) {
        super(map);
    }

    public static MutableTagSet create() {
        return new MutableTagSet(new ArrayMap());
    }

    public void putTag(String key, Object value) {
        map.put(key, value);
    }
}
