// Stand-in for a renamed class of Compose runtime: the handle of a registered global snapshot write observer.
package app.core;

/**
 * Returned when an observer is added to the global snapshot observers; dispose removes it again.
 */
public final class Registration {
    public final Object observer;

    public Registration(Object observer) {
        this.observer = observer;
    }

    public void dispose() {
        synchronized (Snapshots.lock) {
            Snapshots.observers.remove(this.observer);
        }
    }
}
