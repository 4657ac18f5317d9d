// Stand-in for a renamed class of AndroidX CameraX (camera-core): TagBundle, as read by the session config merger (values names the same map).
package app.core;

import android.util.ArrayMap;

import java.util.Map;

public class TagSet extends TagBundle {
    /** The same map as map and tags. */
    public final Map values;

    public TagSet(ArrayMap map) {
        super(map);
        this.values = map;
    }

    /** The bundle itself when it is a TagSet, otherwise a TagSet over its map. */
    public static TagSet of(TagBundle bundle) {
        if (bundle == null) {
            return new TagSet(new ArrayMap());
        }
        return bundle instanceof TagSet ? (TagSet) bundle : new TagSet(bundle.map);
    }
}
