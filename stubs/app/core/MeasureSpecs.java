// Stand-in for a renamed static helper of Compose UI (AndroidViewHolder.obtainMeasureSpec): view measure specs from constraints.
package app.core;

import android.view.View;
import android.view.ViewGroup;

/** Measure specs of an embedded view. */
public final class MeasureSpecs {

    private MeasureSpecs() {
    }

    /**
     * The measure spec for a child with the given layout-params size inside min..max: an exact
     * size for a fixed or match-parent size, at most max (or unspecified without a bound) for
     * wrap-content.
     */
    public static int childMeasureSpec(int min, int max, int preferredSize) {
        if (preferredSize >= 0 || min == max) {
            int size = preferredSize >= 0 ? Math.max(min, Math.min(preferredSize, max)) : min;
            return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
        }
        if (preferredSize == ViewGroup.LayoutParams.WRAP_CONTENT && max != Integer.MAX_VALUE) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        if (preferredSize == ViewGroup.LayoutParams.MATCH_PARENT && max != Integer.MAX_VALUE) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.EXACTLY);
        }
        return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }
}
