package app.core;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Steps of a load of the Drive recordings screen.
 * <ul>
 *   <li>The cloud settings (cloud-get) of the system arrived: their folder path becomes the
 *   screen's folder path, which is then resolved; no answer gives {@link LoadResult} -3, a server
 *   error -4 (with its code), a system without cloud account -2.</li>
 *   <li>The first listing page arrived: the files are appended to the shown recordings, the page
 *   token of the next page is kept (null: no more pages) and the load's callback gets 0; a failed
 *   listing gives -10 (-2 when the lister found that the cloud account is gone), a closed screen
 *   -1.</li>
 * </ul>
 */
public class RecordingsLoadCallback implements AttributionResultCallback, CloudGetCallback {
    public final DriveRecordingsFragment fragment;
    public final java.util.function.Consumer<LoadResult> callback;
    public final int pageSize;

    public RecordingsLoadCallback(DriveRecordingsFragment fragment, java.util.function.Consumer callback, int pageSize) {
        this.fragment = fragment;
        this.callback = callback;
        this.pageSize = pageSize;
    }

    @Override
    public void bindState(Lock2 result) {
        DriveRecordingsFragment f = this.fragment;
        if (f.paused) {
            this.callback.accept(new LoadResult(-1));
            return;
        }
        if (!result.success) {
            this.callback.accept(new LoadResult(-3));
            return;
        }
        ApiResult api = result.apiResult;
        if (api != null && api.isError) {
            this.callback.accept(new LoadResult(-4, api.errorCode));
            return;
        }
        DriveAccount account = (DriveAccount) result.data;
        if (account == null) {
            this.callback.accept(new LoadResult(-2));
            return;
        }
        f.folderStack = new LinkedList(account.folders);
        f.resolvePath(null, f.folderStack, new LoadContext(f, this.callback, this.pageSize, 0));
    }

    @Override
    public void onAttributionResult(AttributionResult result) {
        DriveRecordingsFragment f = this.fragment;
        if (f.paused) {
            this.callback.accept(new LoadResult(-1));
            return;
        }
        if (!result.success) {
            this.callback.accept(new LoadResult(result.failed ? -2 : -10));
            return;
        }
        ArrayList items = result.items;
        if (items != null && !items.isEmpty()) {
            int start = f.recordingItems.size();
            f.recordingItems.addAll(items);
            f.adapter.notifyItemRangeInserted(start, items.size());
        }
        f.foldersLoaded = true;
        f.pageToken = result.token instanceof String ? (String) result.token : null;
        this.callback.accept(new LoadResult(0));
    }
}
