// Stand-in for a renamed class of Material Components: SideSheetBehavior.StateSettlingTracker.
package app.core;

/**
 * Keeps a side sheet moving until it settles in state. view is the behavior being settled;
 * pending is set while a settle step is posted (DispatchRunnable tag 28 runs the step).
 */
public class SideSheetSettler {
    public Object view;
    public int state;
    public boolean pending;

    public SideSheetSettler(Object behavior) {
        this.view = behavior;
    }

    /** Asks for settling to continue toward state. */
    public void settleTo(int state) {
        this.state = state;
        this.pending = true;
    }
}
