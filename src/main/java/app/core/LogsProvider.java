package app.core;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The app's log provider ({@code <package>.logs}), which {@link AsyncLogsClient} writes to and
 * reads from: two tables in one SQLite database, {@code events} (the app's event log) and
 * {@code devices} (the log of the devices the app was shared with), each with the columns
 * {@code _id, level, tag, timestamp, text, extra}. Selections come with their values as
 * arguments.
 */
public class LogsProvider extends ContentProvider {
    public static final String DATABASE = "logs.db";
    private static final String[] TABLES = {"devices", "events"};

    private UriMatcher matcher;
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        String authority = context.getPackageName() + ".logs";
        this.matcher = new UriMatcher(UriMatcher.NO_MATCH);
        for (int i = 0; i < TABLES.length; i++) {
            this.matcher.addURI(authority, TABLES[i], i);
            this.matcher.addURI(authority, TABLES[i] + "/#", i + TABLES.length);
        }
        this.helper = new SQLiteOpenHelper(context, DATABASE, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, level INTEGER NOT NULL,"
                            + " tag TEXT, timestamp INTEGER NOT NULL, text TEXT, extra TEXT)");
                    db.execSQL("CREATE INDEX " + table + "_timestamp ON " + table + " (timestamp)");
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /** The table of {@code uri}; with {@code idOut}, the row id of an item address (else -1). */
    private String table(Uri uri, long[] idOut) {
        int match = this.matcher.match(uri);
        if (match < 0) {
            throw new IllegalArgumentException("Unknown log: " + uri);
        }
        if (idOut != null) {
            idOut[0] = match >= TABLES.length ? ContentUris.parseId(uri) : -1L;
        }
        return TABLES[match % TABLES.length];
    }

    /** The selection, narrowed to the row of an item address. */
    private static String select(String selection, long id) {
        if (id < 0) {
            return selection;
        }
        return selection == null || selection.isEmpty() ? "_id = " + id : "(" + selection + ") AND _id = " + id;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        long[] id = new long[1];
        String table = table(uri, id);
        Cursor cursor = this.helper.getReadableDatabase().query(table, projection, select(selection, id[0]), selectionArgs,
                null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri, null);
        long id = this.helper.getWritableDatabase().insert(table, null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long[] id = new long[1];
        String table = table(uri, id);
        int count = this.helper.getWritableDatabase().delete(table, select(selection, id[0]), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        long[] id = new long[1];
        String table = table(uri, id);
        int count = this.helper.getWritableDatabase().update(table, values, select(selection, id[0]), selectionArgs);
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        long[] id = new long[1];
        String table = table(uri, id);
        return (id[0] < 0 ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + "vnd.camg.log." + table;
    }
}
