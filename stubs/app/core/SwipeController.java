// Stand-in for a renamed class of Material components: the swipe/drag helper whose view is animated back and settled.
package app.core;

import android.view.View;

/**
 * Owns a swiped view and settles it at a position once an animation ends.
 */
public abstract class SwipeController {
    public View view;

    /** Moves the view to its resting state for position, at the given offset, from the start or end side. */
    public abstract void settle(int position, float offset, boolean fromStart);
}
