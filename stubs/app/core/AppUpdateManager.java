// Stand-in for the renamed update manager of Play's in-app update library: the store's update
// service is not rebuilt, so the client stays unbound and every request fails with error -9.
package app.core;

import android.content.Context;

import java.util.ArrayList;

public class AppUpdateManager {
    public final Context context;
    public final UpdateServiceClient serviceClient = new UpdateServiceClient();
    public final Listeners listenerRegistry = new Listeners();

    public AppUpdateManager(Context context) {
        this.context = context;
    }

    /** The install-state listeners; the store reports no install here. */
    public static final class Listeners {
        public final ArrayList<InstallStateListener> listeners = new ArrayList<>();

        public void register(InstallStateListener listener) {
            listeners.add(listener);
        }

        public void unregister(InstallStateListener listener) {
            listeners.remove(listener);
        }
    }
}
