// Stand-in for a renamed static helper of AndroidX transition (ViewGroupUtils.suppressLayout).
package app.core;

import android.view.ViewGroup;

public final class ViewGroupUtils {

    private ViewGroupUtils() {
    }

    /** Suppresses or allows layout passes of the group (public from API 29). */
    public static void setLayoutSuppressed(ViewGroup group, boolean suppress) {
        group.suppressLayout(suppress);
    }
}
