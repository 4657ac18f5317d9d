package app.core;

/**
 * A pending step of a recording download, waiting for its pending-file result.
 */
public final class DownloadTask {
    public final DownloadState state;

    public DownloadTask(DownloadState state) {
        this.state = state;
    }
}
