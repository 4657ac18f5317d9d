// Stand-in for a renamed class of AndroidX appcompat: ResourceManagerInternal (the shared drawable loader).
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The process-wide drawable loader; cache.load gives the drawable of a resource id.
 */
public final class TintCache {
    private static TintCache instance;

    /** Loads drawables. */
    public static final class Loader {
        public Drawable load(Context context, int resId, boolean failIfNotKnown) {
            return context.getDrawable(resId);
        }
    }

    public final Loader cache = new Loader();

    public static synchronized TintCache get() {
        if (instance == null) {
            instance = new TintCache();
        }
        return instance;
    }
}
