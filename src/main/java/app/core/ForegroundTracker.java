package app.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks whether the app is in the foreground from activity start and stop callbacks. A start
 * always marks it foreground. A stop asks ActivityManager for this process's importance and marks
 * it background unless the importance is 100 or shouldIgnore() returns true. Each change updates
 * isForeground, but onForegroundChanged and the listener hear it only when hasObserver is set.
 * Subclasses can override the two hook methods.
 */
public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    public boolean isForeground;
    public ForegroundListener listener;
    public boolean hasObserver;

    /**
     * Hook run just before the listener on each reported change; empty here.
     */
    public void onForegroundChanged(boolean isVisible) {
    }

    /**
     * Returning true stops an activity stop from ever marking the app as background.
     */
    public boolean shouldIgnore() {
        return false;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // A start while already in the foreground does nothing, so each transition is reported
        // once.
        if (!this.isForeground) { // If app was in background
            this.isForeground = true;
            if (this.hasObserver) {
                this.onForegroundChanged(true);
                ForegroundListener observer = this.listener;
                if(observer != null) {
                    observer.onVisibilityChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo proc = new ActivityManager.RunningAppProcessInfo();
        // Fills proc in place with this process's current importance.
        ActivityManager.getMyMemoryState(proc);
        boolean inForeground = true;

        // importance 100 means FOREGROUND
        if (proc.importance != 100 && !this.shouldIgnore()) {
            inForeground = false;
        }

        // Only a change is reported, so a stop while the process still has importance 100 sends
        // nothing.
        if (this.isForeground != inForeground) { // If state changed
            this.isForeground = inForeground;
            // With hasObserver false the flag still updates, so later changes compare against the
            // actual state, not the last state reported.
            if (this.hasObserver) {
                this.onForegroundChanged(inForeground);
                ForegroundListener foregroundListener = this.listener;

                if(foregroundListener != null) {
                    foregroundListener.onVisibilityChanged(inForeground);
                }
            }
        }
    }
}
