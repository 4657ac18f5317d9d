// Stand-in for a renamed class of AndroidX Room (room-runtime): RoomSQLiteQuery.
package app.core;

/** A query with its arguments, bound by position (from 1); the logic is in BoundQuery. */
public final class QueryStatement extends BoundQuery {
    private QueryStatement(int argCount, String sql) {
        super(argCount, sql);
    }

    public static QueryStatement create(int argCount, String sql) {
        return new QueryStatement(argCount, sql);
    }

    public void bindLong(int index, long value) {
        bindLongAt(index, value);
    }
}
