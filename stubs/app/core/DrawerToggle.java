// Stand-in for a renamed class of AndroidX appcompat: ActionBarDrawerToggle.
package app.core;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Ties the action bar's home button to a drawer. While indicatorEnabled is set, a click on the
 * home button opens or closes the start drawer of drawerLayout.
 */
public class DrawerToggle {
    public final DrawerLayout drawerLayout;
    public boolean indicatorEnabled = true;
    /** Gets the home button click while the indicator is disabled; may be null. */
    public ToolbarNavigationListener fallbackListener;

    public DrawerToggle(DrawerLayout drawerLayout) {
        this.drawerLayout = drawerLayout;
    }
}
