// Stand-in for a renamed class of AndroidX appcompat: MenuBuilder (a menu that holds its items in a list).
package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

/**
 * A menu holding its items in order. Visible items are recomputed on demand.
 */
public class Item2 implements Menu {
    /** The context the menu was created with. */
    public final Context menu;
    public final ArrayList<MenuItem2> items = new ArrayList<>();
    public final ArrayList<MenuItem2> visible = new ArrayList<>();
    /** The item shown as checked, left out of some lists. */
    public MenuItem2 checkedItem;
    /** The item whose action view is expanded. */
    public MenuItem2 expandedItem;
    public MenuCallback callback;
    public boolean groupDividerEnabled;
    public boolean qwertyMode;
    public boolean visibleDirty = true;

    public Item2(Context context) {
        this.menu = context;
    }

    public Context getContext() {
        return menu;
    }

    /** Re-reads the item list; items are kept in place, only the visible list is marked stale. */
    public void refresh() {
        visibleDirty = true;
    }

    public void refreshItems() {
        refresh();
    }

    /** The items whose visibility flag is set, in menu order. */
    public ArrayList<MenuItem2> visibleItems() {
        if (!visibleDirty) {
            return visible;
        }
        visible.clear();
        for (MenuItem2 item : items) {
            if (item.isVisible()) {
                visible.add(item);
            }
        }
        visibleDirty = false;
        return visible;
    }

    public ArrayList<MenuItem2> getVisibleItems() {
        return visibleItems();
    }

    public boolean hasGroupDividers() {
        return groupDividerEnabled;
    }

    /** A plain menu is its own root; submenus answer their parent's root. */
    public Item2 getRootMenu() {
        return this;
    }

    public void setCallback(MenuCallback callback) {
        this.callback = callback;
    }

    /** Makes a new item; subclasses that add submenus use it. */
    public MenuItem2 createItem(int groupId, int itemId, int order, CharSequence title) {
        MenuItem2 item = new MenuItem2(this, groupId, itemId, order, title);
        int index = items.size();
        while (index > 0 && items.get(index - 1).order > order) {
            index--;
        }
        items.add(index, item);
        onItemsChanged();
        return item;
    }

    public void onItemsChanged() {
        visibleDirty = true;
    }

    public boolean dispatchMenuItemSelected(Item2 menu, MenuItem item) {
        return callback != null && callback.onItemSelected(menu, item);
    }

    /**
     * Runs the item's action: its own click handling first, then the menu callback, then a
     * presenter for submenus. Returns whether anything handled it.
     */
    public boolean performItemAction(MenuItem item, MenuPresenter presenter, int flags) {
        MenuItem2 itemImpl = (MenuItem2) item;
        if (itemImpl == null || !itemImpl.isEnabled()) {
            return false;
        }
        boolean invoked = itemImpl.invoke();
        if (itemImpl.hasSubMenu() && presenter != null && itemImpl.subMenu instanceof SubMenuBuilder) {
            invoked |= presenter.onSubMenuOpened((SubMenuBuilder) itemImpl.subMenu);
        }
        return invoked;
    }

    public MenuItem2 findItemImpl(int id) {
        for (MenuItem2 item : items) {
            if (item.getItemId() == id) {
                return item;
            }
            if (item.hasSubMenu()) {
                MenuItem found = item.getSubMenu().findItem(id);
                if (found instanceof MenuItem2) {
                    return (MenuItem2) found;
                }
            }
        }
        return null;
    }

    @Override
    public MenuItem add(CharSequence title) {
        return createItem(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        return createItem(0, 0, 0, menu.getResources().getString(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return createItem(groupId, itemId, order, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return createItem(groupId, itemId, order, menu.getResources().getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return addSubMenu(0, 0, 0, title);
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        return addSubMenu(0, 0, 0, menu.getResources().getString(titleRes));
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        MenuItem2 item = createItem(groupId, itemId, order, title);
        SubMenuBuilder subMenu = new SubMenuBuilder(menu, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        return addSubMenu(groupId, itemId, order, menu.getResources().getString(titleRes));
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller,
            Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public void removeItem(int id) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId() == id) {
                items.remove(i);
                onItemsChanged();
                return;
            }
        }
    }

    @Override
    public void removeGroup(int groupId) {
        boolean changed = false;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).groupId == groupId) {
                items.remove(i);
                changed = true;
            }
        }
        if (changed) {
            onItemsChanged();
        }
    }

    @Override
    public void clear() {
        if (expandedItem != null) {
            expandedItem = null;
        }
        items.clear();
        onItemsChanged();
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
        for (MenuItem2 item : items) {
            if (item.groupId == group) {
                item.exclusive = exclusive;
                item.setCheckable(checkable);
            }
        }
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
        for (MenuItem2 item : items) {
            if (item.groupId == group) {
                item.setVisible(visible);
            }
        }
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
        for (MenuItem2 item : items) {
            if (item.groupId == group) {
                item.setEnabled(enabled);
            }
        }
    }

    @Override
    public boolean hasVisibleItems() {
        return !visibleItems().isEmpty();
    }

    @Override
    public MenuItem findItem(int id) {
        return findItemImpl(id);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public MenuItem getItem(int index) {
        return items.get(index);
    }

    @Override
    public void close() {
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return performItemAction(findItem(id), null, flags);
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
        qwertyMode = isQwerty;
    }

    @Override
    public void setGroupDividerEnabled(boolean enabled) {
        groupDividerEnabled = enabled;
    }
}
