// Stand-in for a renamed class of AppCompat: app.ToolbarActionBar (an action bar drawn by a Toolbar), as its menu invalidator sees it.
package app.core;

import android.view.Menu;
import android.view.Window;

/** A toolbar standing in for the action bar, and the window callback that fills its menu. */
public class MenuHolder {
    public final ToolbarWrapper decorToolbar;
    public final Window.Callback windowCallback;

    public MenuHolder(ToolbarWrapper decorToolbar, Window.Callback windowCallback) {
        this.decorToolbar = decorToolbar;
        this.windowCallback = windowCallback;
    }

    /** The toolbar's options menu. */
    public Menu menu() {
        return decorToolbar.toolbar.getMenu();
    }
}
