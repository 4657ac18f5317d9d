// Stand-in for the renamed update manager of Play's in-app update library: its client is bound to the
// stand-in of the store's update service (UpdateServiceClient), which answers that no update is available.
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
