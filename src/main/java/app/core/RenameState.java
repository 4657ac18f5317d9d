package app.core;

import android.net.Uri;

/**
 * Working state of renaming a ".pending" file to its final name
 * ({@link MediaFileUtils#commitPendingFile}); copied into the {@link RenameResult} at the end.
 */
public final class RenameState {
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
