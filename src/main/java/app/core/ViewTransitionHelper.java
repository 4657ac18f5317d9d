/*
 * Forwards transition alpha, transition visibility, frame bounds and matrix transforms directly to
 * the platform View methods of the same names, with no checks or state of its own. The constructor
 * only passes its int on to ViewTransitionBase.
 */
package app.core;

import android.graphics.Matrix;
import android.view.View;

public final class ViewTransitionHelper
extends ViewTransitionBase {
    @Override
    public final void setTransitionAlpha(View view, float f) {
        view.setTransitionAlpha(f);
    }

    @Override
    public final float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public final void setTransitionVisibility(View view, int visibility) {
        view.setTransitionVisibility(visibility);
    }

    @Override
    public final void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public final void transformMatrixToLocal(View view, Matrix matrix) {
        // Maps the matrix from window coordinates into the view's local ones;
        // transformMatrixToGlobal does the reverse.
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public final void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    public ViewTransitionHelper(int i) {
        super(i);
    }
}
