package app.core;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final AnimationHolder animation;
    public final InsetsCompat startInsets;
    public final InsetsCompat endInsets;
    public final int typeMask;
    public final View view;

    public InsetsAnimationListener(
            AnimationHolder animation,
            InsetsCompat startInsets,
            InsetsCompat endInsets,
            int typeMask,
            View view) {
        this.animation = animation;
        this.startInsets = startInsets;
        this.endInsets = endInsets;
        this.typeMask = typeMask;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Current progress of the animator
        float currentFraction = animator.getAnimatedFraction();
        // Pass the current fraction on to the animation
        animation.driver.setFraction(currentFraction);
        // Read the fraction back from the animation
        float interpolatedFraction = animation.driver.getInterpolatedFraction();
        PathInterpolator interpolator = InsetsAnimationUtils.INTERPOLATOR;
        final InsetsCompat interpolatedInsets;
        final InsetsBuilder builder;
        // R and Q each get their own builder, older releases the base one; all start from
        // startInsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            builder = new InsetsBuilder30(startInsets);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            builder = new InsetsBuilder29(startInsets);
        } else {
            builder = new InsetsBuilderBase(startInsets);
        }
        // Types in the mask are moved from the start insets towards the end insets,
        // all other types keep their start insets
        for (int type = 1; type <= 256; type = type << 1) {
            if ((typeMask & type) == 0) {
                builder.setInsets(type, startInsets.impl.getInsets(type));
            } else {
                InsetsValue start = startInsets.impl.getInsets(type);
                InsetsValue end = endInsets.impl.getInsets(type);
                // Remaining share of the difference between start and end
                float hiddenValue = 1f - interpolatedFraction;
                // Example: left 100 to 0 at fraction 0.25 gives 0.75, so diffLeft = (int)(75 +
                // 0.5) = 75. The 0.5 rounds to nearest only for non-negative products; negative
                // ones truncate toward zero, as in -7.6 giving -7.
                int diffLeft = (int) ((start.left - end.left) * hiddenValue + 0.5);
                int diffTop = (int) ((start.top - end.top) * hiddenValue + 0.5);
                int diffRight = (int) ((start.right - end.right) * hiddenValue + 0.5);
                int diffBottom = (int) ((start.bottom - end.bottom) * hiddenValue + 0.5);
                InsetsValue value = InsetsCompat.inset(start, diffLeft, diffTop, diffRight, diffBottom);
                builder.setInsets(type, value);
            }
        }
        // Types outside the mask come out identical to startInsets.
        interpolatedInsets = builder.build();
        // Dispatch the interpolated insets to the view
        InsetsAnimationUtils.dispatchOnProgress(
                view,
                interpolatedInsets,
                /*runningAnimations=*/ Collections.singletonList(animation));
    }
}
