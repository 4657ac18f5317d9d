// Stand-in for a renamed class of Compose UI (GlobalSnapshotManager): registers the global snapshot write observer once.
package app.core;

import java.util.ArrayList;
import java.util.List;

/** Start-once state of the global snapshot manager. */
public final class OneShotInit {

    /** Keeps the registered global write observers. */
    public static final class Registry {
        private final List<Object> observers = new ArrayList<>();

        public synchronized void register(Object observer) {
            observers.add(observer);
        }
    }

    /** Whether the manager was started. */
    public static boolean done;
    public static final Registry handler = new Registry();

    private OneShotInit() {
    }
}
