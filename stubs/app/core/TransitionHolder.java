// Stand-in for a renamed lambda of AndroidX fragment: DefaultSpecialEffectsController's end of a view animation (ends the view's transition in its container, then completes the effect).
package app.core;

import android.view.View;
import android.view.ViewGroup;

/** A fragment view whose animation ended, its container and the effect to complete. */
public class TransitionHolder {
    public final ViewGroup container;
    public final View view;
    public final FragmentTransitionBase signal;

    public TransitionHolder(ViewGroup container, View view, FragmentTransitionBase signal) {
        this.container = container;
        this.view = view;
        this.signal = signal;
    }
}
