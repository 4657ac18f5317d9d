// Stand-in for a renamed interface of AndroidX appcompat: MenuPresenter (keeps a menu view in step with its menu).
package app.core;

import android.content.Context;
import android.os.Parcelable;

public interface MenuPresenter {
    void initForMenu(Context context, Item2 menu);

    void updateMenuView(boolean cleared);

    void onCloseMenu(Item2 menu, boolean allowAnimations);

    boolean onSubMenuSelected(MenuItem2 item);

    boolean onMenuItemSelected(MenuItem2 item);

    boolean onSubMenuOpened(SubMenuBuilder subMenu);

    boolean isExpanded();

    int getId();

    Parcelable saveState();

    void restoreState(Parcelable state);
}
