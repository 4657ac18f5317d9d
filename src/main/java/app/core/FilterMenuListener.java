package app.core;

import android.app.AlertDialog;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

/**
 * Context menu of the device events screen: one item (titled {@link #title}) that opens a dialog
 * where the event categories to show are picked. The picked tags become the screen's filters and
 * the events are loaded again from the newest; with every category picked (or none left out) the
 * filter list is empty, which shows everything.
 */
public final class FilterMenuListener implements View.OnCreateContextMenuListener {
    /** The event categories (LogRecord tags) the app logs under. */
    public static final String[] TAGS = {"app", "capture", "cloud", "motions", "remoteConnection"};

    public final DeviceEventsFragment fragment;
    public final String title;

    public FilterMenuListener(DeviceEventsFragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        MenuItem item = menu.add(0, 0, 0, this.title);
        item.setOnMenuItemClickListener(clicked -> {
            showDialog();
            return true;
        });
    }

    private void showDialog() {
        final DeviceEventsFragment fragment = this.fragment;
        if (fragment.getContext() == null) {
            return;
        }
        final ArrayList filters = fragment.filters;
        final boolean[] checked = new boolean[TAGS.length];
        for (int i = 0; i < TAGS.length; i++) {
            checked[i] = filters.isEmpty() || filters.contains(TAGS[i]);
        }
        new AlertDialog.Builder(fragment.getContext())
                .setTitle(this.title)
                .setMultiChoiceItems(TAGS, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    ArrayList picked = new ArrayList();
                    for (int i = 0; i < TAGS.length; i++) {
                        if (checked[i]) {
                            picked.add(TAGS[i]);
                        }
                    }
                    filters.clear();
                    if (picked.size() < TAGS.length) {
                        filters.addAll(picked);
                    }
                    fragment.loadEvents(true);
                })
                .show();
    }
}
