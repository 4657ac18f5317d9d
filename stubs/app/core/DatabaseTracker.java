// Stand-in for a renamed class of AndroidX WorkManager / Room: the DAO/tracker built on the work database.
package app.core;

public final class DatabaseTracker {
    public final Object database;
    public final int kind;

    public DatabaseTracker(Object database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}
