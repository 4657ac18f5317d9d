// Stand-in for a renamed class of the ads SDK (play-services-ads): a weak reference to an ad view.
package app.core;

import android.view.View;

import java.lang.ref.WeakReference;

/** Holds a view weakly, so the ad code does not keep it alive. */
public final class ViewReference {
    private final WeakReference<View> view;

    public ViewReference(View view) {
        this.view = new WeakReference<>(view);
    }

    public final View get() {
        return this.view.get();
    }
}
