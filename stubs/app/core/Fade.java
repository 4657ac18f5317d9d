// Stand-in for androidx.transition.Fade as the app's shrunk copy of it.
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fades views in (mode {@link #IN}) as they appear and out (mode {@link #OUT}) as they disappear.
 * A view appears when it is visible and attached at the end but was not at the start, and
 * disappears the other way round. A view removed from the hierarchy fades in the scene root's
 * overlay.
 */
public class Fade extends Transition {
    public static final int IN = 1;
    public static final int OUT = 2;

    private static final String VISIBILITY = "android:visibility:visibility";
    private static final String PARENT = "android:visibility:parent";

    public final int mode;

    public Fade(int mode) {
        this.mode = mode;
    }

    private static void capture(TransitionValues values) {
        View view = values.b;
        values.values.put(VISIBILITY, view.getVisibility());
        values.values.put(PARENT, view.getParent());
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        capture(transitionValues);
    }

    private static boolean isShown(TransitionValues values) {
        return values != null && Integer.valueOf(View.VISIBLE).equals(values.values.get(VISIBILITY))
                && values.values.get(PARENT) != null;
    }

    @Override
    public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
        boolean shownBefore = isShown(startValues);
        boolean shownAfter = isShown(endValues);
        if (shownBefore == shownAfter) {
            return null;
        }
        if (shownAfter) {
            if ((this.mode & IN) == 0) {
                return null;
            }
            View view = endValues.b;
            view.setAlpha(0f);
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
            fadeIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setAlpha(1f);
                }
            });
            return fadeIn;
        }
        if ((this.mode & OUT) == 0) {
            return null;
        }
        View view = startValues.b;
        boolean removed = view.getParent() == null;
        int endVisibility = endValues != null && endValues.values.get(VISIBILITY) != null
                ? (Integer) endValues.values.get(VISIBILITY) : View.VISIBLE;
        if (removed) {
            sceneRoot.getOverlay().add(view);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
        fadeOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1f);
                if (removed) {
                    sceneRoot.getOverlay().remove(view);
                } else {
                    view.setVisibility(endVisibility);
                }
            }
        });
        return fadeOut;
    }
}
