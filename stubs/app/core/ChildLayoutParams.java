// Stand-in for a renamed class of AndroidX recyclerview: RecyclerView.LayoutParams.
package app.core;

import android.graphics.Rect;
import android.view.ViewGroup;

/**
 * Layout params of a list child. decorInsets (also reachable as insets) holds the space that item
 * decorations add around the child.
 */
public class ChildLayoutParams extends ViewGroup.MarginLayoutParams {
    public final Rect decorInsets = new Rect();
    public final Rect insets = this.decorInsets;

    public ChildLayoutParams(int width, int height) {
        super(width, height);
    }

    public ChildLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }
}
