// Stand-in for a renamed interface of AndroidX appcompat: MenuView.ItemView (a view showing one menu item).
package app.core;

public interface MenuItemView {
    void initialize(MenuItem2 item);

    MenuItem2 getItemData();
}
