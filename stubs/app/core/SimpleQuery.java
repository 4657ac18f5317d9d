// Stand-in for a renamed class of the bundled Room runtime (RoomSQLiteQuery): a query with bound arguments.
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A SQL query and its arguments, bound by 1-based index as in SQLite. Values are always bound as
 * parameters, never pasted into the SQL.
 */
public final class SimpleQuery implements SupportSQLiteQuery {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    public final String sql;
    public final int argCount;
    private final int[] types;
    private final Object[] values;

    private SimpleQuery(int argCount, String sql) {
        this.sql = sql;
        this.argCount = argCount;
        this.types = new int[argCount + 1];
        this.values = new Object[argCount + 1];
    }

    public static SimpleQuery acquire(int argCount, String sql) {
        return new SimpleQuery(argCount, sql);
    }

    public static SimpleQuery create(int argCount, String sql) {
        return acquire(argCount, sql);
    }

    public void bindNull(int index) {
        types[index] = NULL;
        values[index] = null;
    }

    public void bindLong(int index, long value) {
        types[index] = LONG;
        values[index] = value;
    }

    public void bindDouble(int index, double value) {
        types[index] = DOUBLE;
        values[index] = value;
    }

    public void bindString(int index, String value) {
        if (value == null) {
            bindNull(index);
            return;
        }
        types[index] = STRING;
        values[index] = value;
    }

    public void bindBlob(int index, byte[] value) {
        if (value == null) {
            bindNull(index);
            return;
        }
        types[index] = BLOB;
        values[index] = value;
    }

    /** Nothing is pooled, so there is nothing to give back. */
    public void release() {
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int i = 1; i <= argCount; i++) {
            switch (types[i]) {
                case LONG:
                    program.bindLong(i, (Long) values[i]);
                    break;
                case DOUBLE:
                    program.bindDouble(i, (Double) values[i]);
                    break;
                case STRING:
                    program.bindString(i, (String) values[i]);
                    break;
                case BLOB:
                    program.bindBlob(i, (byte[]) values[i]);
                    break;
                default:
                    program.bindNull(i);
                    break;
            }
        }
    }
}
