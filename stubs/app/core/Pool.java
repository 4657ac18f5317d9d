// Stand-in for a renamed class of androidx.transition (ViewUtilsBase), which R8 merged with small value holders of the app.
package app.core;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Base of the API-level specific view helpers of the transition library; the newer levels
 * override these methods with the public View calls. Instances built by the app with a kind
 * only carry that kind.
 */
public class Pool {
    public final int kind;
    /** Alpha that the transitions applied, by view, for the levels without View support. */
    private static final java.util.WeakHashMap<View, Float> TRANSITION_ALPHA = new java.util.WeakHashMap<>();

    /** Kind of {@link #RECTANGLE_SHAPE}. */
    public static final int KIND_RECTANGLE_SHAPE = -1;
    /** Compose UI's RectangleShape, also merged into this class: the shape an outline starts with. */
    public static final Pool RECTANGLE_SHAPE = new Pool(KIND_RECTANGLE_SHAPE);

    public Pool(int kind) {
        this.kind = kind;
    }

    /** Forgets the transition alpha values kept for the views. */
    public static void reset() {
        synchronized (TRANSITION_ALPHA) {
            TRANSITION_ALPHA.clear();
        }
    }

    public void setTransitionAlpha(View view, float alpha) {
        synchronized (TRANSITION_ALPHA) {
            TRANSITION_ALPHA.put(view, alpha);
        }
        view.setAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        synchronized (TRANSITION_ALPHA) {
            Float alpha = TRANSITION_ALPHA.get(view);
            return alpha != null ? alpha : view.getAlpha();
        }
    }

    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /** Same as {@link #setLeftTopRightBottom}. */
    public void setBounds(View view, int left, int top, int right, int bottom) {
        setLeftTopRightBottom(view, left, top, right, bottom);
    }

    /** Maps a matrix from the view's coordinates to the window's. */
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            matrix.preConcat(vm);
        }
    }

    /** Maps a matrix from the window's coordinates to the view's. */
    public void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            Matrix inverted = new Matrix();
            if (vm.invert(inverted)) {
                matrix.postConcat(inverted);
            }
        }
    }
}
