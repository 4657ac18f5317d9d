package app.core;

import android.net.Network;

/**
 * Network callback of the cloud sync: registered while a sync waits for a network, it starts the
 * sync (on the sync's thread) once a network is available.
 */
public class NetworkCallbackImpl extends NetworkCallback {
    public final CloudSaveManager manager;

    public NetworkCallbackImpl(CloudSaveManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAvailable(Network network) {
        TaskExecutor executor = this.manager.executor;
        if (executor != null) {
            executor.execute(this.manager::startSync);
        }
    }
}
