// Stand-in for a renamed R8-merged static helper of AndroidX core (ContextCompat.getColor and
// ColorUtils.setAlphaComponent).
package app.core;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorCompat {

    private ColorCompat() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The color with its alpha replaced (0 to 255). */
    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
