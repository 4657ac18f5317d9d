// Stand-in for a renamed class of the bundled AppCompat Toolbar (ExpandedActionViewMenuPresenter).
package app.core;

/** Tracks the menu item whose action view is currently expanded in the toolbar, if any. */
public final class ExpandedItemPresenter {
    public MenuItem2 expandedItem;
}
