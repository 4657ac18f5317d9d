// Stand-in for a renamed class of Material Components: NavigationMenuPresenter.NavigationMenuAdapter.
package app.core;

/**
 * The adapter behind a navigation drawer menu. While updateSuspended is set, item changes do not
 * rebuild the list; setCheckedItem moves the check mark to the given item.
 */
public class NavigationAdapter {
    public boolean updateSuspended;
    public MenuItem2 checkedItem;
    public NavigationPresenter presenter;

    public NavigationAdapter(NavigationPresenter presenter) {
        this.presenter = presenter;
    }

    public void setCheckedItem(MenuItem2 item) {
        if (this.checkedItem == item || !item.isCheckable()) {
            return;
        }
        if (this.checkedItem != null) {
            this.checkedItem.setChecked(false);
        }
        this.checkedItem = item;
        item.setChecked(true);
    }

    /** Rebuilds the item list unless updates are suspended. */
    public void update() {
        if (this.updateSuspended) {
            return;
        }
        if (this.presenter != null && this.presenter.menuView != null) {
            this.presenter.menuView.requestLayout();
        }
    }
}
