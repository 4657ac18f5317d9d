// Stand-in for a renamed class of AndroidX appcompat: MenuItemImpl (one item of a menu).
package app.core;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * One menu item; it tells its menu when its visibility changes.
 */
public class MenuItem2 implements MenuItem {
    public final Item2 menu;
    public final int groupId;
    public final int id;
    public final int order;
    public CharSequence title;
    public CharSequence titleCondensed;
    public Drawable icon;
    public int iconRes;
    public Intent intent;
    public char shortcutNumericChar;
    public char shortcutAlphabeticChar;
    /** The submenu opened by this item, or null. */
    public BaseSubMenu subMenu;
    public Runnable itemCallback;
    public OnMenuItemClickListener clickListener;
    public View actionView;
    public ActionProvider actionProvider;
    public OnActionExpandListener expandListener;
    public int showAsAction;
    public boolean checkable;
    public boolean checked;
    public boolean exclusive;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean actionViewExpanded;

    public MenuItem2(Item2 menu, int groupId, int id, int order, CharSequence title) {
        this.menu = menu;
        this.groupId = groupId;
        this.id = id;
        this.order = order;
        this.title = title;
    }

    /** Runs the click listener, then the menu callback, then the callback runnable, then the intent. */
    public boolean invoke() {
        if (clickListener != null && clickListener.onMenuItemClick(this)) {
            return true;
        }
        if (menu.dispatchMenuItemSelected(menu, this)) {
            return true;
        }
        if (itemCallback != null) {
            itemCallback.run();
            return true;
        }
        if (intent != null) {
            try {
                menu.getContext().startActivity(intent);
                return true;
            } catch (android.content.ActivityNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int getItemId() {
        return id;
    }

    @Override
    public int getGroupId() {
        return groupId;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        return setTitle(menu.getContext().getString(title));
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        titleCondensed = title;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        this.iconRes = 0;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconRes) {
        this.icon = null;
        this.iconRes = iconRes;
        return this;
    }

    @Override
    public Drawable getIcon() {
        if (icon == null && iconRes != 0) {
            icon = menu.getContext().getDrawable(iconRes);
            iconRes = 0;
        }
        return icon;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        shortcutNumericChar = numericChar;
        shortcutAlphabeticChar = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        shortcutNumericChar = numericChar;
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return shortcutNumericChar;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        shortcutAlphabeticChar = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public char getAlphabeticShortcut() {
        return shortcutAlphabeticChar;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        this.checkable = checkable;
        return this;
    }

    @Override
    public boolean isCheckable() {
        return checkable;
    }

    /** Checks this item; an exclusive item unchecks the others of its group. */
    @Override
    public MenuItem setChecked(boolean checked) {
        if (exclusive && checked) {
            for (MenuItem2 other : menu.items) {
                if (other.groupId == groupId && other.exclusive && other.checkable) {
                    other.checked = other == this;
                }
            }
        } else {
            this.checked = checked;
        }
        return this;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            menu.onItemsChanged();
        }
        return this;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean hasSubMenu() {
        return subMenu != null;
    }

    @Override
    public SubMenu getSubMenu() {
        return subMenu;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        clickListener = listener;
        return this;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        showAsAction = actionEnum;
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        setShowAsAction(actionEnum);
        return this;
    }

    @Override
    public MenuItem setActionView(View view) {
        actionView = view;
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        return setActionView(android.view.LayoutInflater.from(menu.getContext()).inflate(resId, null, false));
    }

    @Override
    public View getActionView() {
        return actionView;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        this.actionProvider = actionProvider;
        return this;
    }

    @Override
    public ActionProvider getActionProvider() {
        return actionProvider;
    }

    @Override
    public boolean expandActionView() {
        if (actionViewExpanded || actionView == null) {
            return false;
        }
        if (expandListener != null && !expandListener.onMenuItemActionExpand(this)) {
            return false;
        }
        actionViewExpanded = true;
        menu.expandedItem = this;
        return true;
    }

    @Override
    public boolean collapseActionView() {
        if (!actionViewExpanded) {
            return false;
        }
        if (expandListener != null && !expandListener.onMenuItemActionCollapse(this)) {
            return false;
        }
        actionViewExpanded = false;
        if (menu.expandedItem == this) {
            menu.expandedItem = null;
        }
        return true;
    }

    @Override
    public boolean isActionViewExpanded() {
        return actionViewExpanded;
    }

    @Override
    public MenuItem setOnActionExpandListener(OnActionExpandListener listener) {
        expandListener = listener;
        return this;
    }

    @Override
    public String toString() {
        return title != null ? title.toString() : null;
    }
}
