// Stand-in for androidx.transition.ChangeBounds as the app's shrunk copy of it.
package app.core;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Moves and resizes a view from its start bounds to its end bounds (within the same parent): the
 * top-left corner follows the transition's path motion, the size changes linearly.
 */
public class ChangeBounds extends Transition {
    private static final String BOUNDS = "android:changeBounds:bounds";
    private static final String PARENT = "android:changeBounds:parent";

    private static void capture(TransitionValues values) {
        View view = values.b;
        if (view.isLaidOut() || view.getWidth() != 0 || view.getHeight() != 0) {
            values.values.put(BOUNDS, new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom()));
            values.values.put(PARENT, view.getParent());
        }
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        if (startValues == null || endValues == null) {
            return null;
        }
        Rect start = (Rect) startValues.values.get(BOUNDS);
        Rect end = (Rect) endValues.values.get(BOUNDS);
        if (start == null || end == null || startValues.values.get(PARENT) != endValues.values.get(PARENT)
                || start.equals(end)) {
            return null;
        }
        View view = endValues.b;
        Path path = this.pathMotion.getPath(start.left, start.top, end.left, end.top);
        PathMeasure measure = new PathMeasure(path, false);
        float length = measure.getLength();
        float[] point = new float[2];
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(animation -> {
            float fraction = (Float) animation.getAnimatedValue();
            measure.getPosTan(length * fraction, point, null);
            int left = Math.round(point[0]);
            int top = Math.round(point[1]);
            int width = Math.round(start.width() + (end.width() - start.width()) * fraction);
            int height = Math.round(start.height() + (end.height() - start.height()) * fraction);
            view.setLeft(left);
            view.setTop(top);
            view.setRight(left + width);
            view.setBottom(top + height);
        });
        return animator;
    }
}
