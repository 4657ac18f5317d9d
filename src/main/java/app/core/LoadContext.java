package app.core;

/**
 * A page load of the Drive recordings screen while it resolves its folder path: the screen, the
 * callback that gets the {@link LoadResult}, the page size and the step (0 resolving the path,
 * 1 listing the folders).
 */
public final class LoadContext {
    public final DriveRecordingsFragment fragment;
    public final java.util.function.Consumer<LoadResult> callback;
    /** Page size of the load. */
    public final int mode;
    public final int step;

    public LoadContext(DriveRecordingsFragment fragment, java.util.function.Consumer callback, int mode, int step) {
        this.fragment = fragment;
        this.callback = callback;
        this.mode = mode;
        this.step = step;
    }
}
