package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

/** Content queries. */
public final class CursorHelper {

    private CursorHelper() {
    }

    /** All rows under the uri with the given columns; null when the provider returns none. */
    public static Cursor query(ContentResolver resolver, Uri uri, String[] projection) {
        return resolver.query(uri, projection, null, null, null);
    }
}
