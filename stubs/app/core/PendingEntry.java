// Stand-in for a renamed class of a bundled media/ads downloader: one pending request on a shared download.
package app.core;

/** The download state the request holds a reference on. */
public final class PendingEntry {
    public final DownloadState state;

    public PendingEntry(DownloadState state) {
        this.state = state;
    }
}
