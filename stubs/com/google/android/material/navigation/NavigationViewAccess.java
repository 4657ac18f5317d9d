// Stand-in bridge into the bundled Material Components NavigationView: reads its package-private item listener
// for the app's merged copy of the view's menu callback (MultiTypeHolder.handleMenuItem).
package com.google.android.material.navigation;

public final class NavigationViewAccess {

    private NavigationViewAccess() {
    }

    /** The listener set with setNavigationItemSelectedListener, or null. */
    public static Object listener(NavigationView view) {
        return view.listener;
    }
}
