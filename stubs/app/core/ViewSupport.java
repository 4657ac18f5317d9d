// Stand-in for a renamed holder of AndroidX core (ViewCompat): its weak map of views to the animators kept for them.
package app.core;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap animatorMap = new WeakHashMap();

    private ViewSupport() {
    }
}
