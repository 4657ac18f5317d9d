package app.core;

import android.net.Uri;

/**
 * The outcome of creating a share link: the link on success; otherwise the API error message, or
 * neither for a transport failure.
 */
public final class ShareResult {
    public final Uri uri;
    public final String errorMessage;

    /** A transport failure. */
    public ShareResult() {
        this.uri = null;
        this.errorMessage = null;
    }

    /** An API error with its message. */
    public ShareResult(String errorMessage) {
        this.uri = null;
        this.errorMessage = errorMessage;
    }

    /** The share link. */
    public ShareResult(Uri uri) {
        this.uri = uri;
        this.errorMessage = null;
    }

    public boolean isSuccess() {
        return this.uri != null;
    }
}
