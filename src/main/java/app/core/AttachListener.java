/*
 * One-shot attach listener: on the first attach it unregisters itself from the view, then hands
 * the view to ViewApiHelper.onAttached; detach is ignored.
 */
package app.core;

import android.view.View;

import java.util.WeakHashMap;

public final class AttachListener implements View.OnAttachStateChangeListener {
    @Override
    public final void onViewAttachedToWindow(View view) {
        view.removeOnAttachStateChangeListener(this);
        WeakHashMap weakHashMap = ViewCompatState.viewMap;
        ViewApiHelper.onAttached(view);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
