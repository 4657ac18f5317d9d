package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Loads the next page of the local recordings screen (kind 3) or of a remote camera's recordings
 * (kind 4) when the list is scrolled near its end ({@link #PRELOAD_ROWS} rows before the last one);
 * kind 3 also after a layout that changed the rows shown (the list reports it as a scroll by 0), so
 * its pages of one recording load until the list fills the screen.
 */
public class RecordingsScrollListener extends RecyclerView.OnScrollListener {
    public static final int PRELOAD_ROWS = 5;

    public final int kind;
    public final Object fragment;

    public RecordingsScrollListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy < 0 || dy == 0 && this.kind == 4 || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layout = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layout.findLastVisibleItemPosition() >= layout.getItemCount() - 1 - PRELOAD_ROWS) {
            if (this.kind == 4) {
                ((RemoteDeviceLocalRecordingsFragment) this.fragment).loadRecordings(false);
            } else {
                ((LocalRecordingsFragment) this.fragment).loadRecordings(1, false);
            }
        }
    }
}
