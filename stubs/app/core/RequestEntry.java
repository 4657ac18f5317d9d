// Stand-in for a renamed class of the ads SDK (play-services-ads): one pending CSI/request report, filled in when the batch is flushed.
package app.core;

/** A pending report entry: its format, filter, content URL, listeners and flags, and the built report. */
public class RequestEntry {
    public int adFormat;
    public String filter;
    public String contentUrl;
    public EntryStore listener;
    public AdEvent fallbackListener;
    public int requestFlags;
    public long queuedAt = -1L;

    /** Notes when the entry was queued. */
    public void onQueued() {
        this.queuedAt = System.currentTimeMillis();
    }

    public void setAdFormat(int adFormat) {
        this.adFormat = adFormat;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public boolean hasContentUrl() {
        return this.contentUrl != null && !this.contentUrl.isEmpty();
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setListener(EntryStore listener) {
        this.listener = listener;
    }

    public void setFallbackListener(AdEvent fallbackListener) {
        this.fallbackListener = fallbackListener;
    }

    public void setRequestFlags(int requestFlags) {
        this.requestFlags = requestFlags;
    }

    /** The entry as it is submitted. */
    public RequestEntry build() {
        return this;
    }
}
