// Stand-in for a renamed class of CameraX (camera-core): MutableTagBundle, a TagBundle whose tags can be changed.
package app.core;

import android.util.ArrayMap;


/** Tags of a capture request that can still be added to. */
public final class MutableTagBundle extends TagBundle {

    public MutableTagBundle(ArrayMap map) {
        super(map);
    }

    public static MutableTagBundle create() {
        return new MutableTagBundle(new ArrayMap());
    }

    public void putTag(String key, Object value) {
        map.put(key, value);
    }
}
