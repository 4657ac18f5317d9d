// Stand-in for a renamed class of AndroidX appcompat: ListMenuPresenter (shows a menu's items in a list).
package app.core;

import android.content.Context;
import android.view.LayoutInflater;

/**
 * The menu and the inflater used to make its item rows.
 */
public class MenuHost {
    public Context context;
    public LayoutInflater inflater;
    public Item2 menuBuilder;
    public MenuAdapter adapter;

    public MenuHost(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Attaches the presenter to a menu; the adapter is made on first use. */
    public void initForMenu(Context context, Item2 menu) {
        if (this.context == null || this.context != context) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
        this.menuBuilder = menu;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public MenuAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MenuAdapter(this);
        }
        return adapter;
    }
}
