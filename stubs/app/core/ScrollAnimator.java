// Stand-in for a renamed class of AndroidX core: widget.ListViewAutoScrollHelper (with its AutoScrollHelper state), which scrolls a list while a drag rests near its edge.
package app.core;

import android.view.View;
import android.widget.ListView;

/**
 * The state an auto-scroll step reads: whether it is running, whether the ramp must restart and
 * whether the list still has to be sent a cancel, and the list it scrolls.
 */
public class ScrollAnimator {
    public final ScrollRamp scroller = new ScrollRamp();
    /** The view the helper listens to; the same list as listView. */
    public final View targetView;
    public final ListView listView;
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ScrollAnimator(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    /** True while the list can still move in the direction of the scroll. */
    public boolean shouldAnimate() {
        float velocity = scroller.velocityY;
        int direction = velocity > 0 ? 1 : (velocity < 0 ? -1 : 0);
        return direction != 0 && listView.canScrollList(direction);
    }
}
