package app.core;

/**
 * A step of a {@link CloudSaveManager} run on its worker thread. Kind 0 shuts the manager down:
 * no sync starts any more, the pending sync runnables and the network callback are dropped, and
 * the event log, the REST API client and the Drive client are closed. The owner quits the worker thread after it.
 */
public final class ManagerTask implements Runnable {
    public final CloudSaveManager manager;
    public final int kind;

    public ManagerTask(CloudSaveManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        CloudSaveManager m = this.manager;
        if (this.kind != 0) {
            return;
        }
        m.shutdown = true;
        if (m.postHandler != null) {
            m.postHandler.removeCallbacksAndMessages(null);
            m.postHandler.removeCallbacksAndMessages(m.lock);
        }
        if (m.callbackRegistered) {
            try {
                m.connectivityManager.unregisterNetworkCallback(m.networkCallback);
            } catch (IllegalArgumentException ignored) {
                // Not registered any more.
            }
            m.callbackRegistered = false;
        }
        m.eventDispatcher.close();
        if (m.syncTask != null) {
            m.syncTask.disconnect();
        }
        if (m.driveClient != null) {
            m.driveClient.client.stop();
            m.driveClient.scheduler.stop();
        }
    }
}
