// Stand-in for a renamed holder of AndroidX emoji2 (the per-thread Rect and Pair caches of its glyph checks).
package app.core;

import android.graphics.Rect;

public final class MeasureCache {
    /** A reusable Rect per thread. */
    public static final ThreadLocal rects = ThreadLocal.withInitial(Rect::new);

    private MeasureCache() {
    }
}
