// Stand-in for a renamed class of the bundled AndroidX core (ViewPropertyAnimatorCompat).
package app.core;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** Animates properties of one view through its ViewPropertyAnimator. */
public final class ViewAnimatorHandle {
    public final View view;

    public ViewAnimatorHandle(View view) {
        this.view = view;
    }

    public ViewAnimatorHandle setAlpha(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public ViewAnimatorHandle setDuration(long durationMs) {
        view.animate().setDuration(durationMs);
        return this;
    }

    /** Uses listener for the animation's start/end/cancel when it is an Animator listener. */
    public ViewAnimatorHandle setListener(Object listener) {
        ViewPropertyAnimator animator = view.animate();
        animator.setListener(listener instanceof Animator.AnimatorListener ? (Animator.AnimatorListener) listener : null);
        return this;
    }

    public void start() {
        view.animate().start();
    }

    public void cancel() {
        view.animate().cancel();
    }
}
