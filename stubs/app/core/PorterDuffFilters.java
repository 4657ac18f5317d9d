// Stand-in for a renamed class of AndroidX AppCompat (ResourceManagerInternal.getPorterDuffColorFilter and its cache).
package app.core;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import java.util.HashMap;

/** Cached colour filters for tinting. */
public final class PorterDuffFilters {

    /** The tint mode used when none is given. */
    public static final PorterDuff.Mode DEFAULT_MODE = PorterDuff.Mode.SRC_IN;

    private static final HashMap<Long, PorterDuffColorFilter> CACHE = new HashMap<>();

    private PorterDuffFilters() {
    }

    /** The filter that tints with the colour in the mode (shared between callers). */
    public static synchronized PorterDuffColorFilter create(int color, PorterDuff.Mode mode) {
        long key = ((long) color << 32) | (mode.ordinal() & 0xFFFFFFFFL);
        PorterDuffColorFilter filter = CACHE.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            CACHE.put(key, filter);
        }
        return filter;
    }
}
