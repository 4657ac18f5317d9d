// Stand-in for a renamed interface of AndroidX sqlite: SupportSQLiteQuery (a query that binds its arguments to a compiled program).
package app.core;

public interface QueryListener {
    /** Binds this query's arguments to the program. */
    void onQuery(QueryHolder program);

    default void accept(QueryEvent program) {
        onQuery(program);
    }
}
