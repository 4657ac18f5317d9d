/*
 * Suffixes of SQLite's journal, shared-memory and write-ahead-log companion files.
 */
package app.core;

public abstract class WorkDbPaths {
    public static final String[] SUFFIXES;

    static {
        Logger3.tagWithPrefix("WrkDbPathHelper");
        SUFFIXES = new String[]{"-journal", "-shm", "-wal"};
    }
}
