// Stand-in bridge into the bundled Material Components NavigationBarView: reads its private item-selected
// listener for the app's merged copy of the view's menu callback (MultiAdapter.onItemSelected).
package com.google.android.material.navigation;

import java.lang.reflect.Field;

public final class NavigationBarAccess {

    private NavigationBarAccess() {
    }

    /** The listener set with setOnItemSelectedListener, or null (also when it cannot be read). */
    public static Object selectedListener(NavigationBarView view) {
        try {
            Field field = NavigationBarView.class.getDeclaredField("selectedListener");
            field.setAccessible(true);
            return field.get(view);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
