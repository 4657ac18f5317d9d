// Stand-in for a renamed function interface of the bundled Google datatransport (SQLiteEventStore.Function over a database).
package app.core;

public interface Mapper2 {

    /** Runs against the open database given and returns its result. */
    Object applyQuery(Object database);
}
