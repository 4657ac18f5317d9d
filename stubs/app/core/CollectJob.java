// Stand-in for a renamed class of kotlinx-coroutines / Compose: the suspend block launched to collect a shared flow.
package app.core;

/**
 * The collector started once for owner; continuation is the caller's continuation (null for a
 * fresh launch).
 */
public final class CollectJob {
    public final Object owner;
    public final Object continuation;

    public CollectJob(Object owner, Object continuation) {
        this.owner = owner;
        this.continuation = continuation;
    }
}
