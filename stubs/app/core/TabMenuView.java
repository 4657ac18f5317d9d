// Stand-in for a renamed class of the bundled Material Components (navigation bar menu view).
package app.core;

import android.content.Context;

/** The menu view of a navigation bar; the menu and presenter come from MenuBarView. */
public class TabMenuView extends MenuBarView {

    public TabMenuView(Context context) {
        super(context);
    }
}
