// Stand-in for a renamed class of the bundled CoordinatorLayout (CoordinatorLayout.LayoutParams).
package app.core;

import android.view.ViewGroup;

/** Layout params of a CoordinatorLayout child; behavior is its attached Behavior, if any. */
public class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;
    public int gravity;
    public int anchorId = -1;

    public CoordinatorLayoutParams(int width, int height) {
        super(width, height);
    }
}
