// Stand-in for a renamed runnable of the bundled AppCompat (CascadingMenuPopup's delayed submenu action).
package app.core;

/**
 * Posted 200 ms after the pointer enters a menu item. Closes the submenu that follows the item's
 * menu, if any, then performs the item (opening its own submenu).
 */
public final class ScheduleTask implements Runnable {
    public final MultiTypeHolder owner;
    public final HistoryEntry nextEntry;
    public final MenuItem2 menuItem;
    public final Item2 menu;

    public ScheduleTask(MultiTypeHolder owner, HistoryEntry nextEntry, MenuItem2 menuItem, Item2 menu) {
        this.owner = owner;
        this.nextEntry = nextEntry;
        this.menuItem = menuItem;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (nextEntry != null && nextEntry.token != null) {
            nextEntry.token.close();
        }
        if (menuItem != null && menuItem.isEnabled() && menuItem.hasSubMenu()) {
            menu.performItemAction(menuItem, null, 4);
        }
    }
}
