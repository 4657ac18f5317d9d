/*
 * Applies the system font-weight adjustment to a typeface. It returns a new typeface, or null when
 * no adjustment applies.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public abstract class FontWeightUtil {
    public static final OwnerToken noOwner = new OwnerToken("NO_OWNER", 4, false);

    /**
     * Applies only on API 31 or later, when the adjustment is neither unset (Integer.MAX_VALUE)
     * nor 0, and the typeface is non-null. The weight is clamped to 1–1000: 400 with +300 gives
     * 700, and 900 with +300 gives 1000. Otherwise it returns null, leaving the caller to keep the
     * original typeface.
     */
    public static Typeface withFontWeightAdjustment(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0 && typeface != null) {
            int _weight = typeface.getWeight();
            return Typeface.create(typeface, CoerceIntKt.coerceIn(_weight + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }

        return null;
    }
}
