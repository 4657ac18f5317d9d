package app.core;

import android.net.Uri;

/**
 * Outcome of committing a pending file (dropping its ".pending" suffix): success or the kind of
 * failure, the final location and the paths to show and share.
 */
public class RenameResult {
    /** True when the rename took place. */
    public boolean success;
    /** True when the rename failed with an error other than a security error. */
    public boolean failed;
    /** True when access to the file or folder was refused. */
    public boolean securityError;
    /** Path of the final file as shown to the user. */
    public String displayPath;
    /** Absolute path of the final file (plain files only). */
    public String filePath;
    /** Reference to the final file. */
    public UriFileRef target;
    /** URI of the renamed file, or null. */
    public Uri uri;
    /** URI under which the renamed file can be shared with other apps, or null. */
    public Uri sharedUri;
}
