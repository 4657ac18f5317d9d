// Stand-in for a renamed class of Compose runtime: snapshots.Snapshot (the snapshot an apply observer is told about).
package app.core;

/** A snapshot of state, identified by its id. */
public class StateSnapshot {
    public final int id;

    public StateSnapshot(int id) {
        this.id = id;
    }
}
