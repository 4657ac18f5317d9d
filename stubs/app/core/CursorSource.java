// Stand-in for a renamed interface of a bundled Play services/Firebase library: queries a content provider.
package app.core;

import android.database.Cursor;
import android.net.Uri;

public interface CursorSource {

    Cursor queryUri(Uri uri, String[] projection, String[] selectionArgs);
}
