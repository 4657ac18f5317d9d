// Stand-in for a renamed class of the bundled ads measurement SDK (OMID): the app foreground observer.
package app.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts started activities. The app is in the foreground while at least one is started; each
 * change is reported to listener once registered is set.
 */
public final class ForegroundCallbacks implements Application.ActivityLifecycleCallbacks {
    public ForegroundState listener;
    public boolean registered;
    public boolean foreground;
    private int startedCount;

    private void setForeground(boolean value) {
        if (this.foreground == value) {
            return;
        }
        this.foreground = value;
        if (this.registered && this.listener != null) {
            this.listener.onForegroundChanged(value);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.startedCount++;
        setForeground(true);
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (this.startedCount > 0) {
            this.startedCount--;
        }
        if (this.startedCount == 0) {
            setForeground(false);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
