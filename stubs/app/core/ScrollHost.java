// Stand-in for a renamed interface of AndroidX appcompat: MenuItemHoverListener (hover over the items of a cascading menu).
package app.core;

/**
 * Told when the pointer enters an item of a menu (a submenu may be opened after a delay), leaves
 * it (pending opens are cancelled) or rests over the menu itself.
 */
public interface ScrollHost {

    void scheduleNext(Item2 menu, MenuItem2 item);

    void cancelPending(Item2 menu, MenuItem2 item);

    void onIdle(Item2 menu);
}
