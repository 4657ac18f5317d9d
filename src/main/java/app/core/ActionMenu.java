/*
 * Menu whose addSubMenu makes an item through createItem, wraps it in a submenu builder over the
 * same menu, links the two, and copies the item's title into the submenu header.
 */
package app.core;

import android.content.Context;
import android.view.SubMenu;

public final class ActionMenu extends Item2 {
    public ActionMenu(Context context) {
        super(context);
    }

    @Override
    public final SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItem2 item = createItem(groupId, itemId, order, title);
        BaseSubMenu subMenu = new SubMenuBuilder(this.menu, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }
}
