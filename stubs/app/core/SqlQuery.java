// Stand-in for a renamed class of AndroidX Room (room-runtime): RoomSQLiteQuery (the name WorkManager's generated DAO uses).
package app.core;

/** A query with its arguments, bound by position (from 1); the logic is in BoundQuery. */
public final class SqlQuery extends BoundQuery {
    private SqlQuery(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SqlQuery acquire(int argCount, String sql) {
        return new SqlQuery(argCount, sql);
    }

    public void bindLong(long value, int index) {
        bindLongAt(index, value);
    }
}
