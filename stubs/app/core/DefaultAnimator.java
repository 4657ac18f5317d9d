// Stand-in for a renamed class of the bundled RecyclerView (DefaultItemAnimator): queues item animations.
package app.core;

import java.util.ArrayList;

/**
 * Item animations are queued in the pending lists and started together later. A move with no
 * distance is not queued.
 */
public class DefaultAnimator {
    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();

    /** A queued move: the holder and its start and end positions. */
    public static final class MoveInfo {
        public final Object holder;
        public final int fromX;
        public final int fromY;
        public final int toX;
        public final int toY;

        public MoveInfo(Object holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /** Queues a move; false when the holder does not move at all. */
    public boolean animateItemMove(Object holder, int fromX, int fromY, int toX, int toY) {
        if (fromX == toX && fromY == toY) {
            return false;
        }
        resetAnimation(holder);
        pendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    /** Drops every queued animation of holder. */
    public void resetAnimation(Object holder) {
        pendingRemovals.remove(holder);
        pendingAdditions.remove(holder);
        for (int i = pendingMoves.size() - 1; i >= 0; i--) {
            if (((MoveInfo) pendingMoves.get(i)).holder == holder) {
                pendingMoves.remove(i);
            }
        }
    }
}
