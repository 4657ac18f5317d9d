// Stand-in bridge into the bundled Material Components AppBarLayout: the app's merged copy of its insets
// listener (MultiTypeHolder.applyInsets) reaches the library's package-private insets handling through it.
package com.google.android.material.appbar;

import android.view.WindowInsets;

import androidx.core.view.WindowInsetsCompat;

public final class AppBarLayoutAccess {

    private AppBarLayoutAccess() {
    }

    /** Stores the insets (null when the bar does not fit system windows) and redraws/relayouts on change. */
    public static void onWindowInsetChanged(AppBarLayout appBarLayout, WindowInsets insets) {
        appBarLayout.onWindowInsetChanged(insets == null ? null : WindowInsetsCompat.toWindowInsetsCompat(insets, appBarLayout));
    }
}
