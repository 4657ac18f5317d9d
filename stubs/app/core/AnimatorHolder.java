// Stand-in for a renamed class of the bundled Material Components (StateListAnimator tuple).
package app.core;

import android.animation.ValueAnimator;

/** An animator and the drawable state set it runs for. */
public final class AnimatorHolder {
    public final int[] specs;
    public final ValueAnimator animator;

    public AnimatorHolder(int[] specs, ValueAnimator animator) {
        this.specs = specs;
        this.animator = animator;
    }
}
