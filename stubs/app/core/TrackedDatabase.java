// Stand-in for a renamed class of AndroidX Room (room-runtime): RoomDatabase as its invalidation tracker sees it (the open helper, the lock that keeps it from closing, queries).
package app.core;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQuery;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/** A database behind an open helper; its read lock is held while the database must stay open. */
public class TrackedDatabase {
    public final SupportSQLiteOpenHelper openHelper;
    public final ReentrantReadWriteLock readWriteLock = new ReentrantReadWriteLock();

    public TrackedDatabase(SupportSQLiteOpenHelper openHelper) {
        this.openHelper = openHelper;
    }

    /** Runs query on the writable database; signal, when given, can cancel it. */
    public Cursor query(SupportSQLiteQuery query, CancellationSignal signal) {
        if (signal != null) {
            return openHelper.getWritableDatabase().query(query, signal);
        }
        return openHelper.getWritableDatabase().query(query);
    }
}
