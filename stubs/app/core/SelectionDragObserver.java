// Stand-in for a renamed class of Compose foundation: the drag observer of a text selection handle.
package app.core;

/**
 * Tracks a drag of a selection handle: whether it moved and whether it is active.
 * getSelectionHolder gives the state holder whose value is the TextSelectionManager.
 */
public class SelectionDragObserver {

    /** Holds the current selection manager. */
    public static final class Holder {
        public Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }

    public final Holder selectionHolder;
    public boolean dragMoved;
    public boolean dragActive;

    public SelectionDragObserver(Object selectionManager) {
        this.selectionHolder = new Holder(selectionManager);
    }

    public Holder getSelectionHolder() {
        return this.selectionHolder;
    }
}
