/*
 * Runs a runnable once, just before the view's next draw, then removes itself from both the tree
 * observer and the view's attach-state callbacks. register installs both listeners. onPreDraw
 * removes them and runs the task. Detaching from the window removes them without running the task.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable listener;
    public final View view;
    /**
     * Not final, because attaching to a window can give the view a new observer;
     * onViewAttachedToWindow refreshes this field.
     */
    public ViewTreeObserver observer;

    public OneShotPreDrawListener(View view, Runnable runnable) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.listener = runnable;
    }

    @Override
    public final boolean onPreDraw() {
        // A stored observer can be dead after the view changes windows, so removal falls back to
        // the view's current observer.
        if(this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        this.view.removeOnAttachStateChangeListener(this);
        this.listener.run();
        // Returning true lets the pending frame draw as usual.
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(View attachedView) {
        this.observer = attachedView.getViewTreeObserver();
    }

    @Override
    public final void onViewDetachedFromWindow(View detachedView) {
        if(this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }

        this.view.removeOnAttachStateChangeListener(this);
    }

    /**
     * Throws NullPointerException for a null view; the runnable is not checked.
     */
    public static void register(View view, Runnable runnable) {
        if(view != null) {
            OneShotPreDrawListener preDrawListener = new OneShotPreDrawListener(view, runnable);
            view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            view.addOnAttachStateChangeListener(preDrawListener);
            return;
        }

        throw new NullPointerException("view == null");
    }
}
