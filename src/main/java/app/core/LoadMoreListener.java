package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of the Drive recordings screen (kind 2) when the rows near the end of the
 * list ({@link #PRELOAD_ROWS} rows before the last one) show: after a scroll, and after a layout
 * that changed the rows shown (the list reports it as a scroll by 0), so pages are loaded until the
 * list fills the screen. A load already running ignores the call.
 */
public class LoadMoreListener extends RecyclerView.OnScrollListener {
    public static final int PRELOAD_ROWS = 5;

    public final int kind;
    public final DriveRecordingsFragment fragment;

    public LoadMoreListener(int kind, DriveRecordingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layout.findLastVisibleItemPosition() >= layout.getItemCount() - 1 - PRELOAD_ROWS) {
            this.fragment.loadRecordings(1, false);
        }
    }
}
