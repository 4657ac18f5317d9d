// Stand-in for a renamed class of AndroidX core (androidx.core.view.ViewCompat): animate() and its per-view animator map.
package app.core;

import android.view.View;

import java.util.WeakHashMap;

/** ViewCompat's animator access. */
public final class ViewCompat2 {

    /** The animators handed out per view (shared with ViewCompatState). */
    public static final WeakHashMap<View, Object> tagMap = ViewCompatState.viewMap;

    private ViewCompat2() {
    }

    /** The view's animator; the same one is returned while the view lives. */
    public static ViewAnimatorHandle animate(View view) {
        synchronized (tagMap) {
            Object animator = tagMap.get(view);
            if (!(animator instanceof ViewAnimatorHandle)) {
                animator = new ViewAnimatorHandle(view);
                tagMap.put(view, animator);
            }
            return (ViewAnimatorHandle) animator;
        }
    }
}
