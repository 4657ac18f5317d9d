// Stand-in for a renamed class of AndroidX sqlite-framework: FrameworkSQLiteProgram, as built by the cursor factory.
package app.core;

import android.database.sqlite.SQLiteQuery;

public class QueryEvent extends QueryHolder {
    public QueryEvent(SQLiteQuery query) {
        super(query);
    }
}
