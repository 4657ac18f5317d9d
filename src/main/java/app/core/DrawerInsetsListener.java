/*
 * Applies system window insets to a DrawerLayout, records whether a top inset exists, and consumes
 * the insets.
 */
package app.core;

import android.view.View;
import android.view.WindowInsets;

import androidx.drawerlayout.widget.DrawerLayout;

public final class DrawerInsetsListener implements View.OnApplyWindowInsetsListener {
    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        DrawerLayout drawerLayout = (DrawerLayout) view;
        int topInset = windowInsets.getSystemWindowInsetTop();
        boolean hasTopInset = topInset > 0;
        // Stores the insets as mLastInsets and the flag as mDrawStatusBarBackground.
        drawerLayout.setChildInsets(windowInsets, hasTopInset);
        // Drawing stays on whenever there is a top inset or a background, so the status bar
        // background can still be painted.
        drawerLayout.setWillNotDraw(!hasTopInset && drawerLayout.getBackground() == null);
        drawerLayout.requestLayout();
        return windowInsets.consumeSystemWindowInsets();
    }
}
