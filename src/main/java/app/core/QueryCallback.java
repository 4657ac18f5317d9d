package app.core;

/**
 * Result of the first listing of the local recordings screen: the listing becomes the screen's
 * page cursor and its first page is loaded. A listing that failed (no permission, I/O error)
 * ends the load with failure.
 */
public class QueryCallback extends ActionCallback {
    public final LocalRecordingsFragment fragment;
    public final int mode;
    public final ConsumerDispatcher2 onLoaded;

    public QueryCallback(LocalRecordingsFragment fragment, int mode, ConsumerDispatcher2 onLoaded) {
        this.fragment = fragment;
        this.mode = mode;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onResult(ActionResult result) {
        if (result == null || result.items == null) {
            this.onLoaded.accept(Boolean.FALSE);
            return;
        }
        this.fragment.pageCursor = result;
        this.fragment.loadPage(result, this.mode, this.onLoaded);
    }
}
