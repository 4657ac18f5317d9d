// Stand-in for a renamed class of kotlinx.coroutines: ChildHandle.
package app.core;

/** The link from a parent job to a child; dispose() removes it. */
public interface ChildHandle extends Releasable {
    /** Tells the parent that the child was cancelled; true when the parent handles it. */
    default boolean childCancelled(Throwable cause) {
        return false;
    }
}
