// Stand-in for a renamed class of Material components: NavigationBarMenuView (the row of buttons of a bottom navigation).
package app.core;

import android.content.Context;
import android.util.SparseArray;
import android.widget.LinearLayout;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;

/**
 * One button per menu item, laid out in a row. Tracks the selected item and each item's badge.
 */
public class BottomNavMenuView extends LinearLayout {
    public Item2 menu;
    public BottomNavItemView[] buttons;
    public int selectedItemId;
    public int selectedPosition;
    public int labelVisibilityMode = -1;
    public BottomNavPresenter presenter;
    public Transition transition = new AutoTransition();
    public final SparseArray<BadgeDrawable> badgeDrawables = new SparseArray<>();

    public BottomNavMenuView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** Removes the buttons and makes a new one for each menu item. */
    public void buildMenu() {
        removeAllViews();
        if (menu == null || menu.size() == 0) {
            buttons = null;
            selectedItemId = 0;
            selectedPosition = 0;
            return;
        }
        int size = menu.size();
        buttons = new BottomNavItemView[size];
        boolean shifting = labelVisibilityMode == -1 ? menu.getVisibleItems().size() > 3 : labelVisibilityMode == 0;
        for (int i = 0; i < size; i++) {
            if (presenter != null) {
                presenter.updatingMenu = true;
            }
            menu.getItem(i).setCheckable(true);
            if (presenter != null) {
                presenter.updatingMenu = false;
            }
            BottomNavItemView button = new BottomNavItemView(getContext());
            buttons[i] = button;
            button.setLabelVisibilityMode(labelVisibilityMode);
            button.setShifting(shifting);
            button.initialize((MenuItem2) menu.getItem(i));
            BadgeDrawable badge = badgeDrawables.get(button.getId());
            if (badge != null) {
                button.setBadge(badge);
            }
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        selectedPosition = Math.min(size - 1, selectedPosition);
        menu.getItem(selectedPosition).setChecked(true);
        selectedItemId = menu.getItem(selectedPosition).getItemId();
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public SparseArray<BadgeDrawable> getBadgeDrawables() {
        return badgeDrawables;
    }
}
