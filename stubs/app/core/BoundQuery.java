// Stand-in shared by the renamed names of AndroidX Room's RoomSQLiteQuery (QueryStatement, SqlQuery, SqlStatement).
package app.core;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A query with its arguments, bound by position (from 1). bindTo hands them to a program;
 * release ends its use (the real class returns it to a pool; here it only clears the bindings).
 * The subclasses add the factory and bindLong in the argument order their callers use.
 */
public abstract class BoundQuery implements SupportSQLiteQuery {
    private static final int NULL = 1;
    private static final int LONG = 2;
    private static final int DOUBLE = 3;
    private static final int STRING = 4;
    private static final int BLOB = 5;

    public final String sql;
    public final int argCount;
    private final int[] types;
    private final Object[] values;

    BoundQuery(int argCount, String sql) {
        this.argCount = argCount;
        this.sql = sql;
        this.types = new int[argCount + 1];
        this.values = new Object[argCount + 1];
    }

    public void bindNull(int index) {
        this.types[index] = NULL;
        this.values[index] = null;
    }

    final void bindLongAt(int index, long value) {
        this.types[index] = LONG;
        this.values[index] = value;
    }

    public void bindDouble(int index, double value) {
        this.types[index] = DOUBLE;
        this.values[index] = value;
    }

    public void bindString(int index, String value) {
        this.types[index] = STRING;
        this.values[index] = value;
    }

    public void bindBlob(int index, byte[] value) {
        this.types[index] = BLOB;
        this.values[index] = value;
    }

    @Override
    public String getSql() {
        return this.sql;
    }

    @Override
    public int getArgCount() {
        return this.argCount;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        for (int index = 1; index <= this.argCount; index++) {
            switch (this.types[index]) {
                case NULL:
                    program.bindNull(index);
                    break;
                case LONG:
                    program.bindLong(index, (Long) this.values[index]);
                    break;
                case DOUBLE:
                    program.bindDouble(index, (Double) this.values[index]);
                    break;
                case STRING:
                    program.bindString(index, (String) this.values[index]);
                    break;
                case BLOB:
                    program.bindBlob(index, (byte[]) this.values[index]);
                    break;
                default:
                    bindUnset(program, index);
                    break;
            }
        }
    }

    /** An argument that was never bound: left as the program has it. */
    void bindUnset(SupportSQLiteProgram program, int index) {
    }

    public void release() {
        java.util.Arrays.fill(this.types, 0);
        java.util.Arrays.fill(this.values, null);
    }
}
