/*
 * Bridges a menu model to a bottom navigation view. On an update it either rebuilds every button
 * or, when the item count still matches the button count, re-syncs the checked item and refreshes
 * each button in place. Selection and badge states are saved into a SavedState parcelable. They
 * are later restored by matching the saved id against menu items and merging the badges into the
 * view. The updatingMenu flag, raised around each button refresh, makes reentrant updateMenuView
 * calls return at once. initForMenu has to attach a menu before updates do anything.
 */
package app.core;

import androidx.transition.TransitionManager;

import android.content.Context;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.MenuItem;

public final class BottomNavPresenter implements MenuPresenter {
    public BottomNavMenuView menuView;
    public boolean updatingMenu;
    public int selectedItemId;

    @Override
    public void updateMenuView(boolean cleared) {
        // This guards against reentry, because the flag is true only while the loop below
        // refreshes a button.
        if (updatingMenu) { return; }

        if (cleared) { menuView.buildMenu(); }
        else {
            BottomNavMenuView view = menuView;
            Item2 menu = view.menu;
            // Nothing happens until both a menu and the button array exist.
            if (menu != null && view.buttons != null) {
                int size = menu.items.size();
                // A changed item count means the buttons no longer line up with the items, so the
                // whole menu is rebuilt; for example, 4 buttons for 5 items.
                if (size != view.buttons.length) { view.buildMenu(); }
                else {
                    // The previous selection is remembered so that a transition runs only when the
                    // checked item actually changed.
                    int n = view.selectedItemId;
                    int n2 = 0;
                    for (int i = 0; i < size; ++i) {
                        MenuItem item = view.menu.getItem(i);
                        // If several items are checked, the last one in menu order wins.
                        if (item.isChecked()) {
                            view.selectedItemId = item.getItemId();
                            view.selectedPosition = i;
                        }
                    }
                    if (n != view.selectedItemId && view.transition != null) {
                        TransitionManager.beginDelayedTransition(view, view.transition);
                    }
                    int labelVisibilityMode = view.labelVisibilityMode;
                    // Only visible items are counted. With mode 0 the buttons always shift, and
                    // with any mode other than -1 or 0 they never do.
                    int align = view.menu.getVisibleItems().size();
                    // -1 shifts only when more than three items are visible
                    boolean shifting =
                            labelVisibilityMode == -1 ? align > 3 :
                                    labelVisibilityMode == 0;
                    // Each button is refreshed with the current label mode, the shifting flag and
                    // the menu item at the same index.
                    while (true) {
                        if (n2 >= size) {
                            break;
                        }
                        // The flag is lowered only after initialize returns, so an exception there
                        // leaves it raised and later updates return early.
                        view.presenter.updatingMenu = true;
                        view.buttons[n2].setLabelVisibilityMode(view.labelVisibilityMode);
                        view.buttons[n2].setShifting(shifting);
                        view.buttons[n2].initialize(
                                (MenuItem2) view.menu.getItem(n2));
                        view.presenter.updatingMenu = false;
                        n2++;
                    }
                }
            }
        }
    }

    @Override
    public void onCloseMenu(Item2 menu, boolean allowAnimations) {}

    @Override
    public boolean onSubMenuSelected(MenuItem2 subMenu) { return false; }

    @Override
    public boolean onMenuItemSelected(MenuItem2 item) { return false; }

    @Override
    public boolean isExpanded() { return false; }

    @Override
    public boolean onSubMenuOpened(SubMenuBuilder subMenu) { return false; }

    @Override
    public int getId() {
        // This reports the presenter's own selectedItemId field, not the view's.
        return selectedItemId;
    }

    @Override
    public void initForMenu(Context context, Item2 menu) { menuView.menu = menu; }

    @Override
    public Parcelable saveState() {
        // Captures the view's selected id plus each badge's saved state keyed by id, and a null
        // badge is stored as a null entry.
        SavedState savedState = new SavedState();
        savedState.selectedId = menuView.getSelectedItemId();
        SparseArray<BadgeDrawable> badgeDrawables = menuView.getBadgeDrawables();
        BadgeStateArray badgeStates = new BadgeStateArray();
        for (int i = 0; i < badgeDrawables.size(); i++) {
            int id = badgeDrawables.keyAt(i);
            BadgeDrawable badgeDrawable = badgeDrawables.valueAt(i);
            badgeStates.put(
                    id, badgeDrawable != null ? badgeDrawable.state.savedState : null);
        }
        savedState.badgeStates = badgeStates;
        return savedState;
    }

    @Override
    public void restoreState(Parcelable parcelable) {
        // Anything that is not a SavedState is ignored.
        if (parcelable instanceof SavedState) {
            SavedState savedState = (SavedState) parcelable;
            BottomNavMenuView view = menuView;
            int n = savedState.selectedId;
            int size = view.menu.items.size();
            // Selects the first item whose id matches the saved id; if none matches, the current
            // selection is kept.
            for (int i = 0; i < size; i++) {
                MenuItem item = view.menu.getItem(i);
                if (n != item.getItemId()) {
                    continue;
                }
                view.selectedItemId = n;
                view.selectedPosition = i;
                item.setChecked(true);
                break;
            }

            Context context = menuView.getContext();
            SparseArray badgeStates = savedState.badgeStates;
            SparseArray<BadgeDrawable> restored =
                    new SparseArray<>(badgeStates.size());
            // A BadgeDrawable is rebuilt for each saved state, and null entries stay null.
            for (int i2 = 0; i2 < badgeStates.size(); i2++) {
                int n3 = badgeStates.keyAt(i2);
                BadgeState badgeState =
                        (BadgeState) badgeStates.valueAt(i2);
                restored.put(
                        n3, badgeState != null ? new BadgeDrawable(context, badgeState) : null);
            }
            BottomNavMenuView view2 = menuView;
            int i4 = 0;
            SparseArray<BadgeDrawable> sparseArray;
            while (true) {
                int size2 = restored.size();
                sparseArray = view2.badgeDrawables;
                if (i4 >= size2) {
                    break;
                }
                int keyAt = restored.keyAt(i4);
                // Restored badges are merged, so an id already present in the view keeps its
                // existing drawable.
                if (sparseArray.indexOfKey(keyAt) < 0) {
                    sparseArray.append(keyAt, restored.get(keyAt));
                }
                i4++;
            }
            BottomNavItemView[] buttons = view2.buttons;
            // Each button receives the merged badge for its id, and a button with no badge keeps
            // whatever it had.
            if (buttons != null) {
                for (BottomNavItemView item2 : buttons) {
                    int id = item2.getId();
                    BadgeDrawable badge = sparseArray.get(id);
                    if (badge != null) {
                        item2.setBadge(badge);
                    }
                }
            }
        }
    }
}
