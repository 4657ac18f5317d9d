/*
 * Passes padding to the view as system-window insets and lets it compute its share. insets
 * receives the part the view consumes, and padding is overwritten with the part left for the views
 * beneath it.
 */
package app.core;

import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

public abstract class InsetsUtil
{
    public static void applySystemInsets(View target, Rect padding, Rect insets) {
        WindowInsets initialInsets = new WindowInsets.Builder().setSystemWindowInsets(Insets.of(padding)).build();
        // Returns the insets left to propagate and fills insets with the ones this view consumes.
        WindowInsets result = target.computeSystemWindowInsets(initialInsets, insets);
        Insets final_ = result.getSystemWindowInsets();
        padding.set(final_.left, final_.top, final_.right, final_.bottom);
    }
}
