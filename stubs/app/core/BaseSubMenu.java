// Stand-in for a renamed class of AndroidX appcompat: SubMenuBuilder (a menu opened from an item of a parent menu).
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * A submenu: a menu that belongs to one item of its parent menu.
 */
public class BaseSubMenu extends Item2 implements SubMenu {
    public final Item2 parentMenu;
    public final MenuItem2 item;
    public CharSequence headerTitle;
    public Drawable headerIcon;
    public View headerView;

    public BaseSubMenu(Context context, Item2 parentMenu, MenuItem2 item) {
        super(context);
        this.parentMenu = parentMenu;
        this.item = item;
    }

    @Override
    public Item2 getRootMenu() {
        return parentMenu.getRootMenu();
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        return setHeaderTitle(menu.getResources().getString(titleRes));
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        headerTitle = title;
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        return setHeaderIcon(menu.getDrawable(iconRes));
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        headerIcon = icon;
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        headerView = view;
        return this;
    }

    @Override
    public void clearHeader() {
        headerTitle = null;
        headerIcon = null;
        headerView = null;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        item.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        item.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        return item;
    }
}
