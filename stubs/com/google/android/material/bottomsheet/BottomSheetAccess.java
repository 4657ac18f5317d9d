// Stand-in bridge into the bundled Material Components BottomSheetBehavior: the app's merged copy of its settling
// runnable (TaskRunnable kind 2, with BottomSheetHolder) reaches the behavior's package-private drag helper,
// sheet view and state setter through it.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

public final class BottomSheetAccess {

    private BottomSheetAccess() {
    }

    /** The drag helper moving the sheet, or null before the sheet is laid out. */
    public static ViewDragHelper viewDragHelper(BottomSheetBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }

    /** The sheet view, or null when the behavior is not attached to one. */
    public static View sheetView(BottomSheetBehavior<?> behavior) {
        return behavior.viewRef == null ? null : behavior.viewRef.get();
    }

    /** Records state as the sheet's state and tells the callbacks, without moving the sheet. */
    public static void setStateInternal(BottomSheetBehavior<?> behavior, int state) {
        behavior.setStateInternal(state);
    }
}
