// Stand-in for a renamed holder of AndroidX core (ViewCompat): its weak map of views to the tags kept for them.
package app.core;

import java.util.WeakHashMap;

public final class ViewStates {
    public static final WeakHashMap tags = new WeakHashMap();

    private ViewStates() {
    }
}
