// Stand-in for a renamed class of Compose runtime: a scope of a snapshot state observer.
package app.core;

import java.util.LinkedHashSet;

/**
 * Observes state reads for one scope. pending holds the changes not yet handled; tracker says
 * whether the scope's owner is still active. update handles the pending changes and dispose stops
 * observing.
 */
public class ObserverScope {

    /** Whether the owner of a scope is still alive. */
    public interface Tracker {
        boolean isActive();
    }

    public final LinkedHashSet pending = new LinkedHashSet();
    public Tracker tracker;
    public boolean disposed;

    public ObserverScope(Tracker tracker) {
        this.tracker = tracker;
    }

    /** Handles the pending changes: they are taken off the list. */
    public void update() {
        this.pending.clear();
    }

    public void dispose() {
        this.disposed = true;
        this.pending.clear();
    }
}
