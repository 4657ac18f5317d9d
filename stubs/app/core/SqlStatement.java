// Stand-in for a renamed class of AndroidX Room (room-runtime): RoomSQLiteQuery (the name the preference DAO code uses).
package app.core;

/** A query with its arguments, bound by position (from 1); the logic is in BoundQuery. */
public final class SqlStatement extends BoundQuery {
    private SqlStatement(int argCount, String sql) {
        super(argCount, sql);
    }

    public static SqlStatement acquire(int argCount, String sql) {
        return new SqlStatement(argCount, sql);
    }

    public void bindLong(int index, long value) {
        bindLongAt(index, value);
    }
}
