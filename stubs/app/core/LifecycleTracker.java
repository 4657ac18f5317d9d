// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): activity lifecycle tracking.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to the activity that was resumed last; cleared when it is destroyed.
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public static final LifecycleTracker INSTANCE = new LifecycleTracker();

    public WeakReference<Activity> current = new WeakReference<>(null);

    private LifecycleTracker() {
    }

    public Activity getCurrentActivity() {
        return this.current.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.current = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (this.current.get() == activity) {
            this.current = new WeakReference<>(null);
        }
    }
}
