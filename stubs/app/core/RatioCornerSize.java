// Stand-in for a renamed class of Material components: RelativeCornerSize (a corner radius as a fraction of the shape's smaller side).
package app.core;

import android.graphics.RectF;

public final class RatioCornerSize {
    public final float percent;

    public RatioCornerSize(float percent) {
        this.percent = percent;
    }

    /** The corner radius for the given bounds. */
    public float getCornerSize(RectF bounds) {
        return percent * Math.min(bounds.width(), bounds.height());
    }
}
