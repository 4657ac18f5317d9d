// Stand-in for a renamed R8-merged holder of the bundled Jetpack Compose runtime (SnapshotKt): the global snapshot,
// its lock and the registered global write observers.
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class Snapshots {
    /** Guards the global snapshot and the observer list. */
    public static final Object lock = new Object();
    /** Observers told when an object of the global snapshot is written. */
    public static final List<Object> observers = new ArrayList<>();
    /** The current global snapshot; advancing replaces it with one of the next id. */
    public static volatile GlobalState current = new GlobalState(1);

    private Snapshots() {
    }

    /**
     * Closes the current global snapshot and opens the next one, after applying block to the
     * snapshot that is closed (block may be null). Returns block's result.
     */
    public static Object advanceGlobal(ComposeSource block) {
        synchronized (lock) {
            GlobalState previous = current;
            Object result = block != null ? block.invoke(previous) : null;
            current = new GlobalState(previous.id + 1);
            return result;
        }
    }
}
