// Stand-in for a renamed interface of AndroidX appcompat: MenuBuilder.Callback as used by ToolbarActionBar.
package app.core;

import android.view.MenuItem;

/**
 * Told when an item of a panel menu is selected and when the menu's mode changes (the panel
 * opens).
 */
public interface PanelListener {

    boolean onMenuItemSelected(Item2 menu, MenuItem item);

    void onPanelOpened(Item2 menu);
}
