// Stand-in for a renamed class of AndroidX sqlite-framework: FrameworkSQLiteProgram (binds arguments of a query).
package app.core;

import android.database.sqlite.SQLiteProgram;

/**
 * Binds arguments of a compiled query; indexes start at 1.
 */
public class QueryHolder {
    public final SQLiteProgram delegate;

    public QueryHolder(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    public void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    public void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    public void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    public void bindString(int index, String value) {
        this.delegate.bindString(index, value);
    }

    public void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    public void clearBindings() {
        this.delegate.clearBindings();
    }
}
