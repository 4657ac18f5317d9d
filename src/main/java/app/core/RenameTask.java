package app.core;

/**
 * A pending rename of a downloaded file to its final name; originalRef is restored when the
 * rename fails.
 */
public final class RenameTask {
    public final DownloadState state;
    public final UriFileRef originalRef;

    public RenameTask(DownloadState state, UriFileRef originalRef) {
        this.state = state;
        this.originalRef = originalRef;
    }
}
