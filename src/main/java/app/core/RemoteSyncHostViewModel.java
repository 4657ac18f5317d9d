package app.core;

import android.content.Context;

/**
 * State of the remote settings page that outlives its views: the application context the
 * permission checks of its status icons run against.
 */
public class RemoteSyncHostViewModel {
    public final Object context;

    public RemoteSyncHostViewModel(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }
}
