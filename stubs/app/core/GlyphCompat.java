// Stand-in for a renamed class of AndroidX core (PaintCompat.hasGlyph, API 23 path).
package app.core;

import android.graphics.Paint;
import android.os.Build;

/** Glyph checks. */
public final class GlyphCompat {

    private GlyphCompat() {
    }

    /** Whether the paint's typeface draws the text as one glyph (API 23 and up). */
    public static boolean hasGlyph(Paint paint, String text) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return paint.hasGlyph(text);
        }
        return false;
    }
}
