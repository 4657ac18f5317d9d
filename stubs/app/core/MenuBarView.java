// Stand-in for a renamed class of Material Components: NavigationBarMenuView.
package app.core;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The row of item views of a navigation bar. menu is the menu shown and presenter keeps the view
 * in step with it; an item click goes to menu.performItemAction with this presenter.
 */
public class MenuBarView extends LinearLayout {
    public Item2 menu;
    public MenuPresenter presenter;

    public MenuBarView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public void initialize(Item2 menu, MenuPresenter presenter) {
        this.menu = menu;
        this.presenter = presenter;
    }
}
