/*
 * Adapts a menu's items to a list view while leaving out the currently checked item.
 * updateCheckedPosition finds the checked item's index in the menu's full item list, and getCount
 * and getItem use that index to skip it. notifyDataSetChanged recomputes the index before views
 * refresh. getView reuses or inflates a row, binds it to its item, and shows a group divider where
 * the group id changes.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;

public final class MenuAdapter2 extends BaseAdapter {
    public int checkedPosition = -1;
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final Item2 menu;
    public final int itemLayout;
    public boolean forceShowIcon;

    public MenuAdapter2(Item2 menu, LayoutInflater inflater, boolean includeHidden, int itemLayout) {
        this.includeHidden = includeHidden;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        updateCheckedPosition();
    }

    /**
     * checkedPosition ends as the checked item's index in menu.items, or -1 when nothing is
     * checked or the item is not in the list. The list is refreshed first so the index matches the
     * current items.
     */
    public final void updateCheckedPosition() {
        boolean found;
        Item2 menu2 = this.menu;
        MenuItem2 checkedItem = menu2.checkedItem;
        if (checkedItem != null) {
            menu2.refresh();
            ArrayList<MenuItem2> items = menu2.items;
            int size = items.size();
            int i = 0;
            while (true) {
                if (i >= size) {
                    found = false;
                    break;
                } else if (items.get(i) == checkedItem) {
                    this.checkedPosition = i;
                    found = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!found) {
                this.checkedPosition = -1;
                return;
            }
            return;
        }
        this.checkedPosition = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItem2 getItem(int position) {
        ArrayList<MenuItem2> arrayList;
        if (this.includeHidden) {
            this.menu.refresh();
            arrayList = this.menu.items;
        } else {
            arrayList = this.menu.visibleItems();
        }
        int checked = this.checkedPosition;
        // Positions at or after the hidden checked item shift up by one: with items A, B, C and B
        // checked at index 1, position 0 gives A and position 1 gives C.
        if (checked >= 0 && position >= checked) {
            position++;
        }
        return arrayList.get(position);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        ArrayList<MenuItem2> arrayList;
        if (this.includeHidden) {
            this.menu.refresh();
            arrayList = this.menu.items;
        } else {
            arrayList = this.menu.visibleItems();
        }
        // There is one row fewer while a checked item is hidden, so three items with one of them
        // checked give a count of 2.
        return this.checkedPosition < 0 ? arrayList.size() : arrayList.size() - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(this.itemLayout, viewGroup, false);
        }
        MenuItem2 item = getItem(position);
        int groupId = item.groupId;
        int previous = position - 1;
        // The first row compares against its own group id, so it never gets a divider.
        int previousGroupId = previous >= 0 ? getItem(previous).groupId : groupId;
        ListMenuItemView listMenuItemView = (ListMenuItemView) view;
        Item2 menu2 = this.menu;
        boolean showDivider = false;
        if (menu2.hasGroupDividers() && groupId != previousGroupId) {
            showDivider = true;
        }
        listMenuItemView.setGroupDividerEnabled(showDivider);
        MenuItemView menuItemView = (MenuItemView) view;
        if (this.forceShowIcon) {
            listMenuItemView.setForceShowIcon(true);
        }
        // The item is bound only after the divider and icon settings are applied to the same view.
        menuItemView.initialize(getItem(position));
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        updateCheckedPosition();
        super.notifyDataSetChanged();
    }
}
