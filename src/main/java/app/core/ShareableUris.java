package app.core;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/** Uris of recordings that other apps may open (share, view). */
public final class ShareableUris {
    /** Authority suffix of the app's FileProvider. */
    public static final String AUTHORITY_SUFFIX = ".fileprovider";

    private ShareableUris() {
    }

    /**
     * A content Uri of the app's FileProvider for a file Uri; other Uris are already shareable and
     * come back as they are. When no provider covers the file, the file Uri itself is returned.
     */
    public static Uri from(Context context, Uri uri) {
        if (uri == null || !"file".equals(uri.getScheme()) || uri.getPath() == null) {
            return uri;
        }
        try {
            return FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, new File(uri.getPath()));
        } catch (IllegalArgumentException e) {
            return uri;
        }
    }
}
