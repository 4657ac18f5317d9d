// Stand-in for a renamed class of AndroidX recyclerview: FastScroller.AnimatorUpdater (applies the fade value to the scrollbar drawables).
package app.core;

import android.animation.ValueAnimator;

public final class ShowHideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final FastScrollbar scrollbar;

    public ShowHideUpdateListener(int kind, FastScrollbar scrollbar) {
        this.kind = kind;
        this.scrollbar = scrollbar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int alpha = (int) (((float) animation.getAnimatedValue()) * 255f);
        scrollbar.verticalThumbDrawable.setAlpha(alpha);
        scrollbar.verticalTrackDrawable.setAlpha(alpha);
        scrollbar.horizontalThumbDrawable.setAlpha(alpha);
        scrollbar.horizontalTrackDrawable.setAlpha(alpha);
        scrollbar.recyclerView.invalidate();
    }
}
