// Stand-in for a renamed class of AndroidX Room (room-runtime): InvalidationTracker (tells observers which tables changed, from the modification log its triggers fill).
package app.core;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The tracker's state a refresh reads: the database, whether a refresh is pending, the observers
 * and the statement that marks the logged changes as seen.
 */
public class InvalidationHolder {
    public static final String CREATE_TRACKING_TABLE_SQL = "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log"
            + "(table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)";
    public static final String RESET_UPDATED_TABLES_SQL = "UPDATE room_table_modification_log SET invalidated = 0"
            + " WHERE invalidated = 1";

    public final TrackedDatabase database;
    public final AtomicBoolean pendingRefresh = new AtomicBoolean(false);
    public final SafeIterableMap<InvalidationTracker.Observer, ObserverWrapper> observerMap = new SafeIterableMap<>();
    public volatile SupportSQLiteStatement cleanupStatement;
    public volatile boolean initialized;

    public InvalidationHolder(TrackedDatabase database) {
        this.database = database;
    }

    /** Sets up the modification log on the opened database (once) and reports whether it is ready. */
    public boolean ensureInitialized() {
        if (!initialized) {
            SupportSQLiteDatabase db = database.openHelper.getWritableDatabase();
            synchronized (this) {
                if (!initialized) {
                    db.execSQL("PRAGMA temp_store = MEMORY;");
                    db.execSQL("PRAGMA recursive_triggers='ON';");
                    db.execSQL(CREATE_TRACKING_TABLE_SQL);
                    cleanupStatement = db.compileStatement(RESET_UPDATED_TABLES_SQL);
                    initialized = true;
                }
            }
        }
        return initialized;
    }
}
