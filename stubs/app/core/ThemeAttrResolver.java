// Stand-in for a renamed static helper of AndroidX fragment (FragmentAnim.toActivityTransitResId).
package app.core;

import android.content.Context;
import android.content.res.TypedArray;

/** Reads the activity transition animations of the platform theme. */
public final class ThemeAttrResolver {

    private ThemeAttrResolver() {
    }

    /** The animation resource the platform activity animation style gives the attribute; -1 when unset. */
    public static int resolve(Context context, int attr) {
        TypedArray a = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] {attr});
        try {
            return a.getResourceId(0, -1);
        } finally {
            a.recycle();
        }
    }
}
