package app.core;

import android.view.ContextMenu;
import android.view.View;

/**
 * Context menu listener of one event row (kind 0: the app's events list, kind 1: a device's
 * events list). A row adds no items of its own; Android still asks the row's parents, so a long
 * press on a row opens the list's own menu (editing the event filters).
 */
public final class EventContextMenuListener implements View.OnCreateContextMenuListener {
    public final int kind;

    public EventContextMenuListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
    }
}
