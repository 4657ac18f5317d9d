// Stand-in for a renamed class of the bundled WorkManager (WorkSpecDao_Impl): runs work spec queries on its database.
package app.core;

public final class StateCounts {
    public final Object database;

    public StateCounts(Object database) {
        this.database = database;
    }
}
