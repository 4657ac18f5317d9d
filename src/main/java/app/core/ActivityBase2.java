package app.core;

import android.view.View;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the app's activities (premain permission screen, share receiver, service starter,
 * update-aware activities). Adds activity-result launchers and the window insets hook to
 * {@link ActionBarHost}.
 */
public abstract class ActivityBase2 extends ActionBarHost {
    /** Registry that launches the contracts and routes their results back. */
    public androidx.activity.result.a resultRegistry;

    /** Callback of each registered launcher, by launcher key. */
    public final HashMap<String, Object> resultCallbacks = new HashMap<>();

    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();

    /**
     * Registers a result callback for a contract and returns its launcher. Must be called before
     * the activity starts, as for every activity-result launcher.
     */
    public final Object registerForResult(Object callback, Object contract) {
        String key = "activity_rq#" + this.nextLocalRequestCode.getAndIncrement();
        this.resultCallbacks.put(key, callback);
        return new RegisteredLauncher(this.resultRegistry, key, (g1) contract, 0);
    }

    /**
     * Hook for edge-to-edge layouts: activities that draw behind the system bars override it and
     * install their insets listener on {@link #getContentView()}.
     */
    public void applyWindowInsets() {
    }

    /** Root view of the activity content. */
    public View getContentView() {
        return findViewById(android.R.id.content);
    }
}
