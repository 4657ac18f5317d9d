// Stand-in for a renamed class of Material components: NavigationSubMenu (a submenu that refreshes its parent menu).
package app.core;

import android.content.Context;

/**
 * A submenu whose item changes also mark the parent menu as changed.
 */
public class SubMenuBuilder extends BaseSubMenu {
    public SubMenuBuilder(Context context, Item2 parentMenu, MenuItem2 item) {
        super(context, parentMenu, item);
    }

    @Override
    public void onItemsChanged() {
        super.onItemsChanged();
        parentMenu.onItemsChanged();
    }
}
