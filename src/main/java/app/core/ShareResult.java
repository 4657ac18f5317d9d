package app.core;

import android.net.Uri;

/**
 * The outcome of creating a share link: {@link #status} 0 with the link on success, -2 with the
 * API error message, -1 for a transport failure.
 */
public final class ShareResult {
    public final int status;
    public final Uri uri;
    /** Same as {@link #uri}. */
    public final Uri link;
    public final String errorMessage;

    /** A transport failure. */
    public ShareResult() {
        this.status = -1;
        this.uri = null;
        this.link = null;
        this.errorMessage = null;
    }

    /** An API error with its message. */
    public ShareResult(String errorMessage) {
        this.status = -2;
        this.uri = null;
        this.link = null;
        this.errorMessage = errorMessage;
    }

    /** The share link. */
    public ShareResult(Uri uri) {
        this.status = 0;
        this.uri = uri;
        this.link = uri;
        this.errorMessage = null;
    }

    public boolean isSuccess() {
        return this.uri != null;
    }
}
