// Stand-in for a renamed class of AndroidX core: the font provider's ContentQueryWrapper.
package app.core;

import android.database.Cursor;
import android.net.Uri;

/**
 * Runs a font query against a content provider and releases it afterwards. Classes that the
 * shrinker merged into one take this role only for some of their kinds; for the others the
 * defaults answer no cursor and release nothing.
 */
public interface QueryRunner {

    default Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        return null;
    }

    default void close() {
    }
}
