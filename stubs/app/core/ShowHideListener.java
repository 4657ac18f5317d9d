// Stand-in for a renamed class of AndroidX recyclerview: FastScroller.AnimatorListener (ends the show/hide fade of the fast scroller).
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * At the end of a fade: a cancelled fade changes nothing; a fade to 0 hides the scrollbar,
 * any other end value leaves it shown (animation state 2) and redraws.
 */
public final class ShowHideListener extends AnimatorListenerAdapter {
    public final FastScrollbar scrollbar;
    public boolean canceled;

    public ShowHideListener(FastScrollbar scrollbar) {
        this.scrollbar = scrollbar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (canceled) {
            canceled = false;
            return;
        }
        if ((float) scrollbar.showHideAnimator.getAnimatedValue() == 0f) {
            scrollbar.animationState = 0;
            scrollbar.setState(0);
        } else {
            scrollbar.animationState = 2;
            scrollbar.recyclerView.invalidate();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        canceled = true;
    }
}
