package app.core;

import java.util.ArrayList;

/**
 * Result of one listing page of the Drive recordings screen: the files are appended to the shown
 * recordings, the page token of the next page is kept (null: no more pages) and the load's
 * callback gets {@link LoadResult} 0; a failed listing gives -10, a closed screen -1.
 */
public class RecordingsLoadCallback implements AttributionResultCallback {
    public final DriveRecordingsFragment fragment;
    public final java.util.function.Consumer<LoadResult> callback;
    public final int pageSize;

    public RecordingsLoadCallback(DriveRecordingsFragment fragment, java.util.function.Consumer callback, int pageSize) {
        this.fragment = fragment;
        this.callback = callback;
        this.pageSize = pageSize;
    }

    @Override
    public void onAttributionResult(AttributionResult result) {
        DriveRecordingsFragment f = this.fragment;
        if (f.destroyed) {
            this.callback.accept(new LoadResult(-1));
            return;
        }
        if (!result.success) {
            this.callback.accept(new LoadResult(-10));
            return;
        }
        ArrayList items = result.items;
        if (items != null && !items.isEmpty()) {
            int start = f.recordingItems.size();
            f.recordingItems.addAll(items);
            f.adapter.notifyItemRangeInserted(start, items.size());
        }
        f.pageToken = result.token instanceof String ? (String) result.token : null;
        this.callback.accept(new LoadResult(0));
    }
}
