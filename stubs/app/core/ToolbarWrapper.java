// Stand-in for a renamed class of the bundled AppCompat (ToolbarWidgetWrapper): a Toolbar as the action bar's decor toolbar.
package app.core;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * Wraps the toolbar an action bar draws into. A click on the toolbar's navigation button is handed
 * to the window callback as the home menu item, once the window callback is set and the menu has
 * been prepared.
 */
public class ToolbarWrapper {
    public final Toolbar toolbar;
    /** Title when the wrapper was made. */
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;

    public ToolbarWrapper(Toolbar toolbar) {
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        toolbar.setNavigationOnClickListener(new ClickHandler2(this));
    }
}
