// Stand-in for a renamed class of kotlinx.coroutines: internal Segment (a ConcurrentLinkedListNode).
package app.core;

/** A numbered node of a lock-free list of segments. */
public abstract class ListSegment extends LockFreeListNode {
    public final long id;

    public ListSegment(long id, ListSegment prev) {
        super(prev);
        this.id = id;
    }
}
