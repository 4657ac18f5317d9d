/*
 * Node of a lock-free doubly linked list whose _next and _prev links are updated atomically
 * through the two field updaters. getNext reads the Preconditions5.SENTINEL value as null, and
 * remove leaves a node with no successor linked. Subclasses say through isRemoved whether a node
 * is logically deleted; remove then splices it out by pointing its nearest live neighbours at each
 * other, retrying while concurrent removals change them.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LockFreeListNode
{
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER;
    public static final AtomicReferenceFieldUpdater PREV_UPDATER;
    private volatile Object _next;
    private volatile Object _prev;
    
    static {
        final Class<LockFreeListNode> clazz = LockFreeListNode.class;
        NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(clazz, Object.class, "_next");
        PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(clazz, Object.class, "_prev");
    }
    
    public LockFreeListNode(final ListSegment segment) {
        this._prev = segment;
    }
    
    public final void clearPrev() {
        // lazySet avoids a full fence, so other threads may see the cleared link slightly later.
        LockFreeListNode.PREV_UPDATER.lazySet(this, null);
    }
    
    public final LockFreeListNode getNext() {
        final Object value = LockFreeListNode.NEXT_UPDATER.get(this);
        // SENTINEL in _next counts as having no successor.
        if (value == Preconditions5.SENTINEL) {
            return null;
        }
        return (LockFreeListNode)value;
    }
    
    public abstract boolean isRemoved();
    
    public final void remove() {
        // The last node stays linked; only nodes with a successor are spliced out.
        if (this.getNext() == null) {
            return;
        }
        retry:
        while (true) {
            final AtomicReferenceFieldUpdater prevUpdater = LockFreeListNode.PREV_UPDATER;
            // nearest alive node on the left
            LockFreeListNode prev;
            for (prev = (LockFreeListNode)prevUpdater.get(this); prev != null && prev.isRemoved(); prev = (LockFreeListNode)prevUpdater.get(prev)) {
            }
            // nearest alive node on the right, or the last one
            LockFreeListNode next = this.getNext();
            Preconditions5.checkNotNull(next);
            LockFreeListNode afterNext;
            // Walks right past removed nodes but stops at the last node even if it is removed, so
            // next is never null.
            for (; next.isRemoved(); next = afterNext) {
                afterNext = next.getNext();
                if (afterNext == null) {
                    break;
                }
            }
            while (true) {
                final Object value = prevUpdater.get(next);
                // A successor whose prev link is already null keeps it null; otherwise it gets the
                // live left neighbour.
                final LockFreeListNode newPrev = (LockFreeListNode)value == null ? null : prev;
                do {
                    if (prevUpdater.compareAndSet(next, value, newPrev)) {
                        if (prev != null) {
                            LockFreeListNode.NEXT_UPDATER.set(prev, next);
                        }
                        // If a neighbour was removed during the splice, the new links may reach a
                        // dead node, so the whole search restarts.
                        if ((next.isRemoved() && next.getNext() != null) || (prev != null && prev.isRemoved())) {
                            continue retry;
                        }
                        return;
                    }
                } while (prevUpdater.get(next) == value);
            }
        }
    }
}
