// Stand-in for a renamed interface merged by the shrinker: AndroidX core's font provider ContentQueryWrapper
// (query, close) and the data transport runtime's SynchronizationGuard.CriticalSection (run).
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

    /** As a critical section of the event store: runs it and returns its result. */
    default Object run() {
        return null;
    }
}
