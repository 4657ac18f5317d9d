// Stand-in for a renamed class of the bundled AppCompat (AppCompatDelegateImpl): the parts its menu callbacks use.
package app.core;

import android.view.Menu;
import android.view.Window;

/**
 * Window, action bar flag and panels of an AppCompat activity. Panels are indexed by feature id;
 * closing a panel tells the window callback unless the activity is destroyed.
 */
public class ActivityDelegate {
    public final Window window;
    public boolean hasActionBar;
    public boolean destroyed;
    public PanelState[] panels;

    public ActivityDelegate(Window window) {
        this.window = window;
    }

    /** Tells the window callback that panel (or the menu given) was closed. */
    public void notifyPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        Window.Callback callback = window.getCallback();
        if (callback != null && !destroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes panel; when doCallback is set the window callback hears about it. */
    public void closePanel(PanelState panel, boolean doCallback) {
        if (doCallback) {
            notifyPanelClosed(panel.featureId, panel, null);
        }
    }
}
