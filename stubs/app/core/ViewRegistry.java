// Stand-in for a renamed holder of AndroidX core (ViewCompat): its weak map of views to their registered state.
package app.core;

import java.util.WeakHashMap;

public final class ViewRegistry {
    /** Views mapped to state kept for them; entries go with their views. */
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
