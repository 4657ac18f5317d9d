// Stand-in for a renamed class of the bundled AndroidX customview (ViewDragHelper), as used by the side sheet.
package app.core;

/** Drag state of a sheet: 0 idle, 1 dragging, 2 settling. */
public class DragHelper {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public int dragState;

    public boolean isSettling() {
        return dragState == STATE_SETTLING;
    }

    public void setDragState(int state) {
        this.dragState = state;
    }
}
