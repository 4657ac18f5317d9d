/*
 * Groups view animators and starts or cancels them together, applying a shared duration,
 * interpolator and listener adapter to each one before starting it. running stops the group from
 * being started twice or cancelled while idle.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.Iterator;

public final class TransitionSet2 {
    public Interpolator interpolator;
    public ViewAnimatorListener listener;
    public boolean running;
    public final ArrayList animators = new ArrayList();
    /**
     * -1 means no shared duration, so each animator keeps its own.
     */
    public long duration = -1;
    /**
     * Attached to each animator only while listener is set.
     */
    public final ListenerAdapter updateListener = new ListenerAdapter(this);

    /**
     * Does nothing unless started; after cancelling, start2 can start the group again.
     */
    public final void cancel() {
        if (!this.running) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ((ViewAnimator) it.next()).cancel();
        }
        this.running = false;
    }

    public final void start2() {
        if (this.running) {
            return;
        }
        Iterator it = this.animators.iterator();
        while (it.hasNext()) {
            ViewAnimator animator = (ViewAnimator) it.next();
            long currentDuration = this.duration;
            if (currentDuration >= 0) {
                animator.setDuration(currentDuration);
            }
            Interpolator interpolator = this.interpolator;
            if (interpolator != null) {
                // An animator whose view reference returns null skips the interpolator and start
                // steps but still receives the duration and listener.
                View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }
            if (this.listener != null) {
                animator.setListener(this.updateListener);
            }
            View animatedView = animator.viewRef.get();
            if (animatedView != null) {
                animatedView.animate().start();
            }
        }
        // Set after the loop, so animators added later are not started by another call while
        // running is true.
        this.running = true;
    }
}
