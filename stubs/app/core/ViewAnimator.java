// Stand-in for a renamed class of AndroidX core: ViewPropertyAnimatorCompat (a view's property animator held through a weak reference).
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Drives view.animate() of a view that may already be gone; every call does nothing then.
 */
public final class ViewAnimator {
    public final WeakReference<View> viewRef;

    public ViewAnimator(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public ViewAnimator setDuration(long duration) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
        return this;
    }

    public ViewAnimator alpha(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().alpha(value);
        }
        return this;
    }

    public ViewAnimator translationY(float value) {
        View view = viewRef.get();
        if (view != null) {
            view.animate().translationY(value);
        }
        return this;
    }

    public void cancel() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    public void start() {
        View view = viewRef.get();
        if (view != null) {
            view.animate().start();
        }
    }

    /**
     * Sets the listener told about the animation. A ViewAnimatorListener hears start, end and
     * cancel with the view; any other object (or null) removes the listener.
     */
    public ViewAnimator setListener(Object listener) {
        View view = viewRef.get();
        if (view == null) {
            return this;
        }
        if (!(listener instanceof ViewAnimatorListener)) {
            view.animate().setListener(null);
            return this;
        }
        ViewAnimatorListener l = (ViewAnimatorListener) listener;
        view.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                l.onAnimationStart(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                l.onAnimationEnd(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                l.onAnimationCancel(view);
            }
        });
        return this;
    }
}
