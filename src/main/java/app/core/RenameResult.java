package app.core;

import android.net.Uri;

/**
 * Outcome of committing a pending file (dropping its ".pending" suffix): success or the kind of
 * failure, the final location and the paths to show and share.
 */
public final class RenameResult {
    public boolean success;
    public boolean failed;
    public boolean securityError;
    /** Path shown to the user, folders joined by the separator. */
    public String displayPath;
    /** Absolute file path when the storage is a plain folder. */
    public String filePath;
    /** The committed file: base Uri, folders and the final name. */
    public UriFileRef target;
    public Uri uri;
    public Uri sharedUri;
}
