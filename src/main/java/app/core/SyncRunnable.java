package app.core;

import android.os.Looper;
import android.os.SystemClock;

/**
 * Steps of the cloud save of a {@link CloudSaveManager}, run on its worker thread.
 *
 * <ul>
 *   <li>1: first run on the worker thread: opens the event log, the REST API and Drive clients,
 *       and schedules the first sync (after 10 s) and the hourly one;</li>
 *   <li>2: runs a sync now (or right after the one in progress);</li>
 *   <li>3: the hourly sync: runs a sync and schedules the next one an hour later.</li>
 * </ul>
 */
public final class SyncRunnable implements Runnable {
    public static final long HOUR_MS = 3600000L;

    public final CloudSaveManager manager;
    public final int kind;

    public SyncRunnable(CloudSaveManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        CloudSaveManager m = this.manager;
        switch (this.kind) {
            case 1: {
                if (m.shutdown) {
                    return;
                }
                Looper looper = m.workerThread.getLooper();
                m.eventDispatcher.startThread();
                ApiClient api = new ApiClient(m.context, looper);
                api.connect();
                m.syncTask = api;
                m.driveClient = new DriveFileLister(m.context, looper, m.accountInfo, m.accountInfo.systemId);
                // The lister asks the server for the Drive token through its own client.
                m.driveClient.client.start();
                m.driveClient.scheduler.start();
                m.scheduleSyncTimeout();
                return;
            }
            case 2:
                m.startSync();
                return;
            default:
                m.startSync();
                if (!m.shutdown) {
                    m.postHandler.removeCallbacksAndMessages(m.lock);
                    m.postHandler.postAtTime(new SyncRunnable(m, 3), m.lock, SystemClock.uptimeMillis() + HOUR_MS);
                }
                return;
        }
    }
}
