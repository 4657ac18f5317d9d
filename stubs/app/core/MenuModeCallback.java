// Stand-in for a renamed class of the bundled AppCompat (ToolbarActionBar's menu callback).
package app.core;

/**
 * Connects a toolbar action bar's menu to the window: actionBar is the decor toolbar wrapper
 * (its toolbar tells whether the overflow menu shows) and windowCallback gets panel events.
 */
public final class MenuModeCallback {
    public final ToolbarWrapper actionBar;
    public final PanelWindowCallback windowCallback;

    public MenuModeCallback(ToolbarWrapper actionBar, PanelWindowCallback windowCallback) {
        this.actionBar = actionBar;
        this.windowCallback = windowCallback;
    }
}
