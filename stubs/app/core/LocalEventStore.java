// Stand-in for a renamed class of the bundled Google datatransport runtime (SQLiteEventStore): the local event queue.
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps logged events until they are uploaded. Events live in the "events" table keyed by _id,
 * with their backend name and priority; dropped-event counts live in "log_event_dropped".
 */
public class LocalEventStore {
    public final Config config;
    public final SQLiteOpenHelper helper;

    /** Limits of the store. */
    public static final class Config {
        public final int loadBatchSize;

        public Config(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }

    /** One stored event: its row id, where it goes (backend name and priority) and the event. */
    public static final class PersistedEvent {
        public final long id;
        public final String backendName;
        public final int priority;
        public final EventContext context;
        public final EventMetadata event;

        public PersistedEvent(long id, EventContext context, EventMetadata event) {
            this.id = id;
            this.backendName = context.backendName;
            this.priority = context.priority.ordinal();
            this.context = context;
            this.event = event;
        }
    }

    public LocalEventStore(Context context, String databaseName, Config config) {
        this.config = config;
        this.helper = new SQLiteOpenHelper(context, databaseName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, payload BLOB)");
                db.execSQL("CREATE TABLE IF NOT EXISTS event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source VARCHAR(45) NOT NULL, reason INTEGER NOT NULL, events_dropped_count BIGINT NOT NULL, PRIMARY KEY(log_source, reason))");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * "(1,2,3)" for ids 1, 2 and 3. Items are row ids (numbers) or PersistedEvents; only numbers
     * end up in the SQL.
     */
    public static String toInClause(Iterable ids) {
        StringBuilder builder = new StringBuilder("(");
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            long id = item instanceof PersistedEvent ? ((PersistedEvent) item).id : ((Number) item).longValue();
            builder.append(id);
            if (it.hasNext()) {
                builder.append(',');
            }
        }
        return builder.append(')').toString();
    }

    /** Up to limit events of the context's backend and priority, oldest first. */
    public ArrayList loadEvents(SQLiteDatabase database, EventContext context, int limit) {
        ArrayList list = new ArrayList();
        if (limit <= 0) {
            return list;
        }
        String backend = context.backendName;
        String priority = String.valueOf(context.priority.ordinal());
        Cursor cursor = database.query("events", new String[]{"_id", "backend_name", "priority"},
                "backend_name = ? AND priority = ?", new String[]{backend, priority},
                null, null, "_id ASC", String.valueOf(limit));
        try {
            while (cursor.moveToNext()) {
                // Every row matches the context's backend and priority.
                list.add(new PersistedEvent(cursor.getLong(0), context, new EventMetadata()));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Adds count to the dropped-event counter of logSource and reason. */
    public void recordDropped(long count, DropReason reason, String logSource) {
        SQLiteDatabase db = getDatabase();
        String reasonValue = String.valueOf(reason.ordinal());
        db.beginTransaction();
        try {
            Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[]{logSource, reasonValue});
            boolean exists;
            try {
                exists = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
            if (exists) {
                db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, logSource, reasonValue});
            } else {
                ContentValues values = new ContentValues();
                values.put("log_source", logSource);
                values.put("reason", reason.ordinal());
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
