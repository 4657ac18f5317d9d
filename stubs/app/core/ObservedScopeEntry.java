// Stand-in for a renamed class of Compose runtime: SnapshotStateObserver.ObservedScopeMap (one onChanged callback and the scopes whose state reads it observes).
package app.core;

/**
 * One observer entry of a ListenerDispatcher in its read-observing role: the callback told of
 * changes, and the map from state values read to the scopes that read them.
 */
public final class ObservedScopeEntry {
    public final UnaryFunction onChanged;
    public final ScopeMap scopes = new ScopeMap();

    public ObservedScopeEntry(UnaryFunction onChanged) {
        this.onChanged = onChanged;
    }
}
