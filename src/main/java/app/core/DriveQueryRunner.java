package app.core;

import java.util.concurrent.Executor;

/**
 * Runs a Drive files query; the result goes to callback on executor.
 */
public interface DriveQueryRunner {

    void run(DriveQuery query, FolderLookupCallback callback, Executor executor);
}
