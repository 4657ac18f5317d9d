// Stand-in for a renamed class of Material Components: bottomsheet.BottomSheetBehavior.StateSettlingTracker.
package app.core;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Keeps a bottom sheet settling toward targetState, one animation frame at a time (TaskRunnable
 * kind 2 is the step). posted is set while a step is waiting to run.
 */
public class BottomSheetHolder {
    /** The BottomSheetBehavior being settled. */
    public final Object behavior;
    public int targetState;
    public boolean posted;
    /** The settling step posted each frame: TaskRunnable kind 2 around this holder, set by its owner. */
    public Runnable step;

    public BottomSheetHolder(BottomSheetBehavior<?> behavior) {
        this.behavior = behavior;
    }

    /** Posts the next step toward targetState on the sheet view, unless one is already posted. */
    public void continueSettlingToState(int targetState) {
        View sheet = BottomSheetAccess.sheetView((BottomSheetBehavior<?>) behavior);
        if (sheet == null || step == null) {
            return;
        }
        this.targetState = targetState;
        if (!posted) {
            ViewCompat.postOnAnimation(sheet, step);
            posted = true;
        }
    }
}
