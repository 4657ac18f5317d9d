// Stand-in for R8-merged animator listeners of Material Components (kind 9: the state-list animator's end listener).
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Kind 9: remembers that the running animation of owner ended (lastEnded).
 */
public final class AnimListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public Animator lastEnded;

    public AnimListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.lastEnded = animation;
    }
}
