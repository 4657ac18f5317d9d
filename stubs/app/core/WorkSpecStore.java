// Stand-in for a renamed class merged by the shrinker: AndroidX WorkManager's WorkSpecDao (db) and a small
// lock-guarded holder (lock, holder) of another library.
package app.core;

/**
 * As a WorkSpec DAO, db is the database it queries. As a holder, holder is read under lock.
 */
public class WorkSpecStore {
    public final Object lock = new Object();
    public Object holder;
    public Object db;

    public WorkSpecStore(Object db) {
        this.db = db;
    }
}
