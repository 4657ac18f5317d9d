// Stand-in for a renamed class of Material Components: NavigationMenuPresenter.
package app.core;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps a navigation drawer's menu view in step with its menu. headerLayout holds the drawer
 * header; insetTop is the top system inset applied to it when the menu view is empty.
 */
public class NavigationPresenter implements MenuPresenter {
    public Item2 menu;
    public NavigationAdapter adapter;
    public ViewGroup menuView;
    public View headerLayout;
    public boolean hasHeader;
    public int insetTop;
    public int id;

    @Override
    public void initForMenu(Context context, Item2 menu) {
        this.menu = menu;
    }

    @Override
    public void updateMenuView(boolean cleared) {
        if (this.adapter != null) {
            this.adapter.update();
        }
    }

    @Override
    public void onCloseMenu(Item2 menu, boolean allowAnimations) {
    }

    @Override
    public boolean onSubMenuSelected(MenuItem2 item) {
        return false;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem2 item) {
        return false;
    }

    @Override
    public boolean onSubMenuOpened(SubMenuBuilder subMenu) {
        return false;
    }

    @Override
    public boolean isExpanded() {
        return false;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable state) {
    }
}
