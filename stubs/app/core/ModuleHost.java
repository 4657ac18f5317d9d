// Stand-in for a renamed class of the bundled RecyclerView (LayoutManager), as used by its bounds-check callbacks.
package app.core;

import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the children of a host view group. width is the host's measured width; limit and
 * offset() describe the readable range of the data it walks.
 */
public class ModuleHost {
    public ViewGroup host;
    public int width;
    public int height;
    public int limit;
    public int position;

    public void setHost(ViewGroup host) {
        this.host = host;
        if (host != null) {
            this.width = host.getWidth();
            this.height = host.getHeight();
        }
    }

    public int getChildCount() {
        return host != null ? host.getChildCount() : 0;
    }

    public View getChild(int index) {
        return host != null ? host.getChildAt(index) : null;
    }

    public View getChildView(int index) {
        return getChild(index);
    }

    public int getLeftPadding() {
        return host != null ? host.getPaddingLeft() : 0;
    }

    public int getRightPadding() {
        return host != null ? host.getPaddingRight() : 0;
    }

    public int getTopPadding() {
        return host != null ? host.getPaddingTop() : 0;
    }

    public int getBottomPadding() {
        return host != null ? host.getPaddingBottom() : 0;
    }

    public int offset() {
        return position;
    }
}
