// Stand-in for a renamed class of a bundled AndroidX library: a global layout listener kept with the observer it was added to.
package app.core;

import android.view.ViewTreeObserver;

/** Keeps the observer so the listener can be removed later, re-reading it if it died. */
public final class LayoutListenerHolder {
    public ViewTreeObserver observer;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public LayoutListenerHolder(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.observer = observer;
        this.listener = listener;
        observer.addOnGlobalLayoutListener(listener);
    }
}
