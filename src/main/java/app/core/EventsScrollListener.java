package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of the events screen when the list is scrolled near its end
 * ({@link #PRELOAD_ROWS} rows before the last one).
 */
public class EventsScrollListener extends RecyclerView.OnScrollListener {
    public static final int PRELOAD_ROWS = 5;

    public final int kind;
    public final DeviceEventsFragment fragment;

    public EventsScrollListener(int kind, DeviceEventsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy <= 0) {
            return;
        }
        LinearLayoutManager layout = this.fragment.layoutManager;
        if (layout == null) {
            return;
        }
        int last = layout.findLastVisibleItemPosition();
        if (last >= layout.getItemCount() - 1 - PRELOAD_ROWS) {
            this.fragment.loadEvents(false);
        }
    }
}
