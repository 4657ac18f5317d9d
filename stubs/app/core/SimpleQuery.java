// Stand-in for a renamed class of the bundled Room runtime (RoomSQLiteQuery): a query with bound arguments.
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;

/**
 * A SQL query and its arguments, bound by 1-based index as in SQLite (the logic is in
 * BoundQuery). Values are always bound as parameters, never pasted into the SQL; a null string or
 * blob, and an argument never bound, are bound as null.
 */
public final class SimpleQuery extends BoundQuery {
    private SimpleQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SimpleQuery acquire(int argCount, String sql) {
        return new SimpleQuery(argCount, sql);
    }

    public static SimpleQuery create(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    public void bindLong(int index, long value) {
        bindLongAt(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        if (value == null) {
            bindNull(index);
            return;
        }
        super.bindString(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        if (value == null) {
            bindNull(index);
            return;
        }
        super.bindBlob(index, value);
    }

    /** Nothing is pooled, so there is nothing to give back. */
    @Override
    public void release() {
    }

    @Override
    void bindUnset(SupportSQLiteProgram program, int index) {
        program.bindNull(index);
    }
}
