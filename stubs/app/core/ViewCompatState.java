// Stand-in for a renamed class of AndroidX core (androidx.core.view.ViewCompat): its static view-animator map.
package app.core;

import android.view.View;

import java.util.WeakHashMap;

/** ViewCompat's per-view state. */
public final class ViewCompatState {

    /** The property animators handed out per view. */
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatState() {
    }
}
