/*
 * Feeds a menu host's item list to a list view while hiding the currently expanded item.
 * syncSelection stores that item's position in selectedIndex, or -1 when there is none. getCount
 * and getItem use it to drop one from the count and to skip that slot. notifyDataSetChanged
 * re-syncs before notifying so views never read a stale index.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import enstone.camg.app.R;

import java.util.ArrayList;

/**
 * Lists the menu's items, leaving out the expanded item.
 */
public final class MenuAdapter extends BaseAdapter {
  public final MenuHost menu;
  public int selectedIndex = -1;

  public MenuAdapter(MenuHost menuHost) {
    super();
    menu = menuHost;
    syncSelection();
  }

  // Synchronize selectedIndex. Called at construction time and when the data set changes.
  public final void syncSelection() {
    Item2 item = menu.menuBuilder;
    MenuItem2 expandedItem = item.expandedItem;
    if (expandedItem != null) {
      item.refreshItems();
      ArrayList<MenuItem2> items = item.items;
      int count = items.size();
      for (int i = 0; i < count; i++) {
        MenuItem2 currentItem = items.get(i);
        // Matching is by identity, so an equal but distinct item does not count as expanded.
        if (currentItem == expandedItem) {
          selectedIndex = i;
          return;
        }
      }
    }
    // Reached when nothing is expanded or the expanded item is not in the list.
    selectedIndex = -1;
  }

  @Override
  public final int getCount() {
    MenuHost navMenu = menu;
    Item2 menu = navMenu.menuBuilder;
    menu.refreshItems();
    int total = menu.items.size();
    navMenu.getClass();
    if (selectedIndex < 0) {
      return total;
    }
    return total - 1;
  }

  @Override
  public final MenuItem2 getItem(int position) {
    MenuHost navMenu = menu;
    Item2 menu = navMenu.menuBuilder;
    menu.refreshItems();
    ArrayList<MenuItem2> items = menu.items;
    navMenu.getClass();
    // Positions at or past the hidden slot move up by one. With selectedIndex 2, position 1 reads
    // items[1] and position 2 reads items[3].
    if (selectedIndex >= 0 && position >= selectedIndex) {
      position += 1;
    }
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    final int layoutRes = R.layout.abc_list_menu_item_layout;
    // A non-null convertView is reused as it is. Either way the view must be a MenuItemView or the
    // cast below fails.
    View view = (convertView != null) ? convertView
            : menu.inflater.inflate(layoutRes, parent, false);
    MenuItemView itemView = (MenuItemView) view;
    MenuItem2 item = getItem(position);
    itemView.initialize(item);
    return view;
  }

  @Override
  public final void notifyDataSetChanged() {
    syncSelection();
    super.notifyDataSetChanged();
  }
}
