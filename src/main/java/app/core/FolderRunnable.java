package app.core;

/**
 * Kind 0: a folder sync that had no actions to run is complete at once; the callback hears
 * success with no result.
 */
public final class FolderRunnable implements Runnable {
    public final FolderLookupCallback callback;
    public final int kind;

    public FolderRunnable(FolderLookupCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onSuccess(null);
    }
}
