/*
 * SQLite cursor factory whose behavior is chosen by kind. Kind 0 hands each query to a
 * QueryListener as a QueryEvent, then returns a plain SQLiteCursor. Any other kind passes all four
 * arguments to a ComposeLambdaWrapper and returns its result as a Cursor. delegate must be of the
 * type its kind expects, or the cast fails.
 */
package app.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

public final class QueryCursorFactory implements SQLiteDatabase.CursorFactory {

    public final int kind;
    public final Object delegate;

    public QueryCursorFactory(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver masterQuery, String editTable, SQLiteQuery query) {
        switch(kind) {
            case 0: {
                QueryListener listener = (QueryListener) delegate;
                listener.accept(new QueryEvent(query));
                return new SQLiteCursor(masterQuery, editTable, query);
            }
            default: return (Cursor) ((ComposeLambdaWrapper) delegate).invoke(database, masterQuery, editTable, query);
        }
    }

}
