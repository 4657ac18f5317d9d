// Stand-in for a renamed class of the bundled RecyclerView (ItemAnimator.ItemHolderInfo): bounds of an item view.
package app.core;

import android.view.View;

public final class HolderInfo {
    public int left;
    public int top;
    public int right;
    public int bottom;

    /** Records the current bounds of view. */
    public HolderInfo setFrom(View view) {
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        return this;
    }
}
