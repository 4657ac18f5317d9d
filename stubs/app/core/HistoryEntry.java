// Stand-in for a renamed class of AndroidX appcompat: CascadingMenuPopup.CascadingMenuInfo (one shown menu level).
package app.core;

/**
 * A menu shown by a cascading popup: the menu (token), the popup window it is shown in and its
 * position relative to the parent.
 */
public final class HistoryEntry {
    public final Object window;
    public final Item2 token;
    public final int position;

    public HistoryEntry(Object window, Item2 token, int position) {
        this.window = window;
        this.token = token;
        this.position = position;
    }
}
