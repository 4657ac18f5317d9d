// Stand-in bridge into the bundled Material Components ScrimInsetsFrameLayout (base of NavigationView): the
// app's merged copy of its window insets listener (TypedWrapper.onApplyWindowInsets) reaches the library's
// package-private insets state through it.
package com.google.android.material.internal;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

public final class ScrimInsetsAccess {

    private ScrimInsetsAccess() {
    }

    /**
     * Copies the four system window insets into the layout's insets rect, lets the layout (for a
     * NavigationView: its menu presenter, which pads the header and the menu) handle them, draws
     * only with system insets and an inset foreground, and consumes the system window insets.
     */
    public static WindowInsetsCompat applyInsets(ScrimInsetsFrameLayout layout, WindowInsetsCompat insets) {
        if (layout.insets == null) {
            layout.insets = new Rect();
        }
        layout.insets.set(
                insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(),
                insets.getSystemWindowInsetBottom());
        layout.onInsetsChanged(insets);
        layout.setWillNotDraw(!insets.hasSystemWindowInsets() || layout.insetForeground == null);
        layout.postInvalidateOnAnimation();
        return insets.consumeSystemWindowInsets();
    }
}
