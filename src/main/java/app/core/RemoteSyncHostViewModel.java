package app.core;

import android.content.Context;

/**
 * State of the remote settings page that outlives its views: the application context the
 * permission checks of its status icons run against. {@link #refresh()} asks the page to check
 * again ({@link #onRefresh}, set by the page while it exists).
 */
public class RemoteSyncHostViewModel {
    public final Object context;
    public Runnable onRefresh;

    public RemoteSyncHostViewModel(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    /** Checks the permission and exemption states again. */
    public void refresh() {
        Runnable action = this.onRefresh;
        if (action != null) {
            action.run();
        }
    }
}
