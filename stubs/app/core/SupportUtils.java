// Stand-in for a renamed R8-merged static helper: Room's CursorUtil.getColumnIndexOrThrow and dagger's
// DaggerCollections.newLinkedHashMapWithExpectedSize.
package app.core;

import android.database.Cursor;

import java.util.LinkedHashMap;

public final class SupportUtils {

    private SupportUtils() {
    }

    /** The index of the column, also found when the cursor quotes the name in backticks. */
    public static int columnIndex(Cursor cursor, String name) {
        int index = cursor.getColumnIndex(name);
        if (index >= 0) {
            return index;
        }
        index = cursor.getColumnIndex("`" + name + "`");
        if (index >= 0) {
            return index;
        }
        return cursor.getColumnIndexOrThrow(name);
    }

    /** A LinkedHashMap that holds expectedSize entries without resizing. */
    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE);
        return new LinkedHashMap(capacity);
    }
}
