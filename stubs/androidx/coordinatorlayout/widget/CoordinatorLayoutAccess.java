// Stand-in bridge into AndroidX CoordinatorLayout: the app's merged copy of its window insets listener
// (MultiAdapter.onApplyWindowInsets) reaches the layout's package-private insets handling through it.
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

public final class CoordinatorLayoutAccess {

    private CoordinatorLayoutAccess() {
    }

    /**
     * Stores changed insets, draws only with a top inset or a background, lets the children's
     * behaviors see the insets and requests a layout; returns the insets as the layout leaves them.
     */
    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
