// Stand-in for a renamed interface of AndroidX appcompat: MenuBuilder.Callback.
package app.core;

import android.view.MenuItem;

/**
 * Told when an item of a menu is selected and when the menu's mode changes. Classes that the
 * shrinker merged take this role only for some kinds, so both methods have do-nothing defaults:
 * no selection is handled and mode changes are ignored.
 */
public interface MenuCallback {

    default boolean onItemSelected(Item2 menu, MenuItem item) {
        return false;
    }

    default void onModeChange(Item2 menu) {
    }
}
